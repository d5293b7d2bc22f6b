/*
 * Writes warning and debug lines under the YSDK tag.
 */
package com.tencent.ysdk.libware.file;

import android.util.Log;

/**
 * Stand-in for YSDK's log.
 */
public class c {
    public static void a(String line) {
        Log.w("YSDK", line);
    }

    public static void c(String line) {
        Log.d("YSDK", line);
    }
}
