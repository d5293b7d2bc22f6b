package com.tencent.ysdk.module.icon.impl.memclean;

/**
 * Stand-in for YSDK's memory cleaner: collects the game's garbage and reports the bytes freed.
 */
public class d {
    private static d instance;

    public static d a() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    public void a(b listener) {
        Runtime runtime = Runtime.getRuntime();
        long usedBefore = runtime.totalMemory() - runtime.freeMemory();
        System.gc();
        long usedAfter = runtime.totalMemory() - runtime.freeMemory();
        listener.a(Math.max(0, usedBefore - usedAfter));
    }
}
