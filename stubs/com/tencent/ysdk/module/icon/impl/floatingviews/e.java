package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the panel's handler: message 1 carries the bytes a memory clean freed.
 */
public class e extends Handler {
    private final d panel;

    public e(d panel, Looper looper) {
        super(looper);
        this.panel = panel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            panel.a((Long) msg.obj);
        }
    }
}
