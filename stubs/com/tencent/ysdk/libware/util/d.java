package com.tencent.ysdk.libware.util;

import android.text.TextUtils;

/**
 * Stand-in for YSDK's text helpers.
 */
public class d {
    public static boolean a(String text) {
        return TextUtils.isEmpty(text);
    }
}
