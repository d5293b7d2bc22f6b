package com.tencent.ysdk.framework.config;

import com.tencent.ysdk.framework.f;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for YSDK's settings: read from assets/ysdkconf.ini.
 */
public class Config {
    public static int readConfig(String name, int defaultValue) {
        Properties properties = new Properties();
        try (InputStream in = f.a().g().getAssets().open("ysdkconf.ini")) {
            properties.load(in);
            return Integer.parseInt(properties.getProperty(name, String.valueOf(defaultValue)).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
