package com.tencent.ysdk.framework;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for YSDK's runtime: the application context that YSDKApi.onCreate kept, and the
 * loopers of its threads.
 */
public class f {
    private static f instance;

    private Context context;

    public static f a() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The looper for thread number index; the views' handlers all run on the main thread. */
    public Looper a(int index) {
        return Looper.getMainLooper();
    }

    public Context g() {
        return context;
    }
}
