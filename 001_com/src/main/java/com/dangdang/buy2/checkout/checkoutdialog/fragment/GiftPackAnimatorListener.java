/*
 * Ends the gift-pack selection animation by changing the page names kept by the fragment's bind
 * logic. The selection page is dropped and the gift-pack page becomes the entry page.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftPackAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSelectGiftPackFragment fragment;

    GiftPackAnimatorListener(CheckoutSelectGiftPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A supported proxy result means the call was handled elsewhere, so the page names are
        // left as they are.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9750, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The selection page is removed first, then the gift-pack page is set as the entry.
        this.fragment.bindLogic.bind().removePageName("SELECT_GIFT_PACK");
        this.fragment.bindLogic.bind().setEnterPageName("GIFT_PACK");
    }
}
