/*
 * Follows the flight animator that CartAnimationHelper.playFlyToCart starts. On start it makes the
 * fly view fully opaque, and on cancel it makes the view transparent. On end it hands the fly
 * view, cart icon and badge to owner.playBounceAnimation, unless the fly view's translationX is
 * still 0.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品飞入购物车动画
 *
 */
public final class MoveAnimationListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartAnimationHelper owner;
    final View flyView;
    /**
     * firstTarget is the cart icon and secondTarget is the badge, in the order playFlyToCart
     * passes them.
     */
    final View firstTarget;
    final View secondTarget;

    MoveAnimationListener(CartAnimationHelper owner, View flyView, View firstTarget, View secondTarget) {
        this.owner = owner;
        this.flyView = flyView;
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 18655, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        flyView.setAlpha(1);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 18656, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Animator.cancel() also calls onAnimationEnd after onAnimationCancel, so a cancelled
        // flight whose view has moved still gets the bounce; release() avoids this by removing the
        // listeners first.
        if (flyView.getTranslationX() == 0) {
            return;
        }
        owner.playBounceAnimation(flyView, firstTarget, secondTarget);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 18657, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only alpha changes; the view stays VISIBLE at its margins.
        flyView.setAlpha(0);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
