/*
 * Animation listener that swaps two views at the start of an animation: fromView becomes fully
 * transparent and toView fully opaque, both at once rather than over the animation's duration; the
 * end and repeat callbacks do nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.util;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 切换监听器.
 */

public final class SwapListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect redirect;
    final View fromView;
    final View toView;

    SwapListener(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 28141, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // In playTransition fromView is cards and toView is the container being rotated.
        fromView.setAlpha(0.0F);
        toView.setAlpha(1.0F);
    }
}
