package com.tencent.ysdk.module.icon.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.ysdk.framework.f;

/**
 * Stand-in for YSDK's floating icon manager: where the icon sits, the tip it shows and the pages
 * it opens.
 */
public class a {
    private static a instance;

    /** Centre x of the floating icon, in px; it starts at the left edge. */
    public int iconCenterX;
    /** The tip on show, null when none. */
    public CharSequence tip;
    private Toast tipToast;

    public static a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public int b() {
        return f.a().g().getResources().getDisplayMetrics().widthPixels;
    }

    public int e() {
        return iconCenterX;
    }

    public void a(String title, CharSequence tip) {
        this.tip = tip;
        tipToast = Toast.makeText(f.a().g(), TextUtils.concat(title, "\n", tip), Toast.LENGTH_LONG);
        tipToast.show();
    }

    public void endTip() {
        if (tipToast != null) {
            tipToast.cancel();
        }
        tip = null;
    }

    /** Opens the page in a browser; false when there is no page or nothing can show it. */
    public boolean a(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Context context = f.a().g();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
