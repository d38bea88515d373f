/*
 * When the gift-pack selection animation finishes, swaps the panel shown through the fragment's
 * bind logic from the selection view to the gift-pack view.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftPackAnimationEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSelectGiftPackFragment fragment;

    GiftPackAnimationEndListener(CheckoutSelectGiftPackFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8323, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            // Close runs before open, so the selection panel is gone before the gift-pack panel is
            // shown; each call fetches the binder afresh through bind().
            this.fragment.bindLogic.bind().close("SELECT_GIFT_PACK");
            this.fragment.bindLogic.bind().open("GIFT_PACK");
        }
    }
}
