/*
 * Animation listener that sets the view's own alpha to 1 when the animation starts; the end and
 * repeat callbacks do nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.util;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画效果，进入时透明度.
 */

public final class FadeInListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect redirect;
    final View view;

    FadeInListener(View view) {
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
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 28140, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // A view animation's alpha is multiplied with the view's own alpha, so a view left at
        // alpha 0 would stay invisible while fading in.
        view.setAlpha(1.0F);
    }
}
