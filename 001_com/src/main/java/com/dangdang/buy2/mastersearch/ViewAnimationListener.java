/*
 * Animation listener that makes the activity's listener view visible when the animation starts;
 * end and repeat events are ignored.
 */
package com.dangdang.buy2.mastersearch;

import android.view.animation.Animation;

import com.dangdang.core.utils.ViewUtils;

public final class ViewAnimationListener implements Animation.AnimationListener {
    final MasterSearchActivity activity;

    ViewAnimationListener(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Showing the view at start rather than end keeps it visible for the whole animation.
        ViewUtils.show(this.activity.listenerView);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
