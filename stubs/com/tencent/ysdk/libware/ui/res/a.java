package com.tencent.ysdk.libware.ui.res;

import android.content.Context;

import com.tencent.ysdk.framework.f;

/**
 * Stand-in for YSDK's resource lookup: the app's resource id of a type by its name.
 */
public class a {
    private static int id(String name, String type) {
        Context context = f.a().g();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int a(String name) {
        return id(name, "string");
    }

    public static int b(String name) {
        return id(name, "drawable");
    }

    public static int c(String name) {
        return id(name, "layout");
    }

    public static int d(String name) {
        return id(name, "id");
    }

    public static int f(String name) {
        return id(name, "color");
    }
}
