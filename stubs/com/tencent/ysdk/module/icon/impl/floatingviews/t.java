/*
 * Holds one menu item's title, page, red-dot flag and icon.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for one floating menu item's data.
 */
public class t {
    private final String title;
    final String url;
    private final boolean redDot;
    private final Drawable icon;

    public t(String title, String url, boolean redDot, Drawable icon) {
        this.title = title;
        this.url = url;
        this.redDot = redDot;
        this.icon = icon;
    }

    public String c() {
        return title;
    }

    public boolean e() {
        return redDot;
    }

    public void a(ImageView imageView) {
        imageView.setImageDrawable(icon);
    }
}
