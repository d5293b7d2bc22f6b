package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.view.View;

/**
 * Stand-in for a menu item's click: opens the item's page and closes the panel, and the activity
 * too when the page did not open.
 */
public class f implements View.OnClickListener {
    private final d panel;
    private final t item;

    public f(d panel, t item) {
        this.panel = panel;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        panel.b(!com.tencent.ysdk.module.icon.impl.a.a().a(item.url));
    }
}
