/*
 * Listens for the end of an animation and then asks the bind-card fragment's bindLogic to remove
 * the page keyed "CARD_BIND".
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindGiftCardAnimatorEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindGiftCardFragment bindGiftCardFragment;

    BindGiftCardAnimatorEndListener(BindGiftCardFragment bindGiftCardFragment) {
        this.bindGiftCardFragment = bindGiftCardFragment;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // When a Robust patch is installed for this method, PatchProxy runs it and reports it as
        // supported, so the original body is skipped.
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 8192, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Android also calls onAnimationEnd after a cancel, so the page is removed whether the
        // animation finishes or is cancelled.
        this.bindGiftCardFragment.bindLogic.bind().removePage("CARD_BIND");
    }
}
