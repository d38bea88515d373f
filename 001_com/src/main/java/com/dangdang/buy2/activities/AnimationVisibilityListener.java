/*
 * Hides or shows the activity's photoParentLayout once an animation ends, based on the visible
 * flag fixed at construction, then detaches the animation from targetView. Start and repeat events
 * do nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画监听，根据visible更新控件显示状态
 */
public final class AnimationVisibilityListener implements Animation.AnimationListener {

    /**
     * Robust hot-patch hook: when it is set and supports the method, PatchProxy.proxy runs the
     * patch and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final boolean visible;
    final UserInfoActivity activity;
    final View targetView;

    AnimationVisibilityListener(UserInfoActivity activity, boolean visible, View targetView) {
        this.activity = activity;
        this.visible = visible;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5704, new Class[]{Animation.class}, void.class).isSupported) {
            // Visibility changes only at the end, so the layout stays visible while the animation
            // plays.
            activity.photoParentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Visibility is set on photoParentLayout, but the animation is cleared from
            // targetView; the two views are passed in separately.
            targetView.clearAnimation();
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
