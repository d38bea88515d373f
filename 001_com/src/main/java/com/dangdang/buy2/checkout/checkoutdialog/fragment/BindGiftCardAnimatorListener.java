/*
 * Animation listener for the bind-gift-card fragment. Once the animation finishes, it switches the
 * card view's page container to the "CARD_BIND" page; the other animator callbacks keep the
 * adapter's empty bodies.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindGiftCardAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindGiftCardFragment bindGiftCardFragment;

    BindGiftCardAnimatorListener(BindGiftCardFragment fragment) {
        bindGiftCardFragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9590, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // cardView is used without a null check, so it must be set before this animation is
        // started.
        bindGiftCardFragment.cardView.bind().showPage("CARD_BIND");
    }

}
