/*
 * Builds one menu row: a 40 dp icon, white title and hidden red dot.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for one floating menu item's view: icon, title and a red dot, hidden at first.
 */
public class w extends LinearLayout {
    public final ImageView a_3;
    public final TextView b;
    public final View c;

    public w(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = com.tencent.ysdk.libware.ui.a.a(context, 40);
        a_3 = new ImageView(context);
        addView(a_3, size, size);
        b = new TextView(context);
        b.setTextColor(Color.WHITE);
        addView(b);
        c = new View(context);
        c.setBackgroundColor(Color.RED);
        c.setVisibility(GONE);
        addView(c, size / 4, size / 4);
    }
}
