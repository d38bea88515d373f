/*
 * Animation listener that, when an animation ends, resets both the animation it was built with and
 * the animation that ended, so each returns to its start state before it is started again; the
 * other callbacks do nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.util;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束时重置动画的监听器.
 */

public final class ResetListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect redirect;
    final Animation animation;

    ResetListener(Animation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 28143, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        this.animation.reset();
        // The parameter shadows the field here, so this line resets the animation that just ended.
        animation.reset();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
