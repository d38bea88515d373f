/*
 * Animation listener that sets the stored view's alpha to 1 when the animation starts; that view
 * need not be the one being animated, and the end and repeat callbacks do nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.util;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画效果，退出时透明度.
 */

public final class FadeOutListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect redirect;
    final View view;

    FadeOutListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 28142, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // In playTransition the stored view is cards, which is made opaque as the container starts
        // fading.
        view.setAlpha(1.0F);
    }
}
