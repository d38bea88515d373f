/*
 * When the photo-panel animation ends, sets photoParentLayout to visible or gone from the
 * constructor flag and clears the animation from the animated view; start and repeat do nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

/* package */final class UsrInfoAnimationListener implements Animation.AnimationListener {

    final UsrInfoActivity activity;
    final boolean visible;
    final View view;

    /* package */UsrInfoAnimationListener(final UsrInfoActivity activity, boolean visible,
            final View view) {
        super();
        this.activity = activity;
        this.visible = visible;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 动画结束
        activity.photoParentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // 动画重复
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // 动画开始
    }
}
