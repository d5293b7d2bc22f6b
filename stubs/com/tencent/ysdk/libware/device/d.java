package com.tencent.ysdk.libware.device;

import android.text.format.Formatter;

import com.tencent.ysdk.framework.f;

/**
 * Stand-in for YSDK's device helpers.
 */
public class d {
    /** A size in bytes as readable text, such as "12 MB". */
    public static String a(long bytes) {
        return Formatter.formatShortFileSize(f.a().g(), bytes);
    }
}
