package com.tencent.ysdk.libware.ui;

import android.content.Context;

/**
 * Stand-in for YSDK's view helpers.
 */
public class a {
    /** dp to px on the context's screen. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
