package com.tencent.ysdk.module.icon.impl;

import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for YSDK's event report: one log line an event.
 */
public class c {
    public static void a(String event, int code, String text, HashMap<String, String> params) {
        Log.i("YSDKReport", event + " " + code + " " + text + " " + params);
    }
}
