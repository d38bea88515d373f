/*
 * Listener that, when its animation starts, hides its first view and shows its second by setting
 * their own alpha to 0 and 1; end and repeat do nothing.
 */
package com.dangdang.business.util;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 视图交换监听器，用于在动画开始时交换两个视图的透明度。
 */
public final class ViewSwapListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Made transparent at start; playCollectAnimation passes darkFocusBtn here.
     */
    final View firstView;

    /**
     * Made opaque at start; playCollectAnimation passes focusCountView, which is also the view
     * running the animation.
     */
    final View secondView;

    ViewSwapListener(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, (Object)this, patchRedirect, false, 2461, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The two writes swap which view shows. On the unfocus path, RestoreAlphaListener later
        // sets firstView's alpha back to 1.
        this.firstView.setAlpha(0.0F);
        this.secondView.setAlpha(1.0F);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
