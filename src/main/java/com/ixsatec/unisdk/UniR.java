package com.ixsatec.unisdk;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class UniR {
    public static int getDrawableId(String name) {
        Context context = UniSDK.getInstance().getContext();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
