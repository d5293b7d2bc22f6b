package com.tencent.ysdk.module.icon.impl.floatingviews;

/**
 * Stand-in for the end of the memory tip, 3 s after it shows.
 */
public class h implements Runnable {
    public h(d panel) {
    }

    @Override
    public void run() {
        com.tencent.ysdk.module.icon.impl.a.a().endTip();
    }
}
