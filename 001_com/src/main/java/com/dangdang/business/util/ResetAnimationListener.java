/*
 * Animation listener that, when the animation it is attached to ends, resets both that animation
 * and a second one it holds.
 */
package com.dangdang.business.util;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画重置监听器，用于在动画结束时重置关联的动画和当前动画。
 */
public final class ResetAnimationListener implements Animation.AnimationListener {

    /**
     * Checked first in onAnimationEnd; an isSupported result from PatchProxy.proxy skips both
     * resets.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The companion animation; playCollectAnimation passes collect_red here and attaches this
     * listener to collect_white.
     */
    final Animation animation;

    ResetAnimationListener(Animation animation) {
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, (Object)this, patchRedirect, false, 2463, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // this.animation is the stored companion, while the bare name is the parameter that just
        // ended.
        this.animation.reset();
        animation.reset();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
