package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * Stand-in for the end of the panel's slide out: hides the panel, and finishes the activity that
 * holds it when asked.
 */
public class g implements Animation.AnimationListener {
    private final d panel;
    private final boolean closeActivity;

    public g(d panel, boolean closeActivity) {
        this.panel = panel;
        this.closeActivity = closeActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
        if (closeActivity && panel.getContext() instanceof Activity) {
            ((Activity) panel.getContext()).finish();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
