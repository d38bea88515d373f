/*
 * Fades out the badge view: when the pop-up AnimationSet from
 * CartAnimationHelper.playBadgeAnimation ends, this starts a 1000 ms alpha animation on the same
 * view from opaque to transparent. The start and repeat callbacks do nothing.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 简单的渐隐效果
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartAnimationHelper owner;
    final View view;

    FadeOutListener(CartAnimationHelper owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 18659, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        // A view Animation does not change the view's real properties, so without fillAfter the
        // badge would snap back to fully visible once the fade finished.
        alphaAnimation.setFillAfter(true);
        this.view.startAnimation(alphaAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
