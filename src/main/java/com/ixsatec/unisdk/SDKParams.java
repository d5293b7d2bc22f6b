/*
 * Loads assets/unisdk.properties once, in the constructor, and answers every lookup from that
 * copy; a missing or unreadable file makes construction throw IllegalStateException rather than
 * leave the settings empty.
 */
package com.ixsatec.unisdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Channel settings shipped in assets/unisdk.properties.
 */
public class SDKParams {
    public static final String FILE_NAME = "unisdk.properties";

    private final Properties properties = new Properties();

    public SDKParams(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + FILE_NAME, e);
        }
    }

    public String getString(String key) {
        // Null for any key the file lacks.
        return properties.getProperty(key);
    }
}
