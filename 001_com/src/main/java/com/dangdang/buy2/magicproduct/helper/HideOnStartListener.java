/*
 * Hides the view that flew to the cart as soon as the bounce AnimatorSet in CartAnimationHelper
 * starts, by setting that view's alpha to 0. The other callbacks do nothing.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画开始时隐藏指定的View
 */
public final class HideOnStartListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartAnimationHelper owner;
    final View view;

    HideOnStartListener(CartAnimationHelper cartAnimationHelper, View newView) {
        owner = cartAnimationHelper;
        view = newView;
    }

    @Override
    public final void onAnimationCancel(Animator paramAnimator) {
    }

    @Override
    public final void onAnimationEnd(Animator paramAnimator) {
    }

    @Override
    public final void onAnimationStart(Animator paramAnimator) {
        if (PatchProxy.proxy(new Object[]{paramAnimator}, this, patchRedirect, false, 18658, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only alpha changes, and the view keeps its visibility and margins; MoveAnimationListener
        // sets alpha back to 1 when the next flight starts.
        view.setAlpha(0.0f);
    }

    @Override
    public final void onAnimationRepeat(Animator paramAnimator) {
    }
}
