/*
 * When the SKU-limit fragment's animation ends, this listener confirms through the fragment's
 * limit adapter if one is set.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SkuLimitAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSkuLimitFragment fragment;

    SkuLimitAnimatorListener(CheckoutSkuLimitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9760, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without an adapter the animation ends quietly and no confirm is sent.
        if (this.fragment.skuLimitAdapter != null) {
            this.fragment.skuLimitAdapter.onConfirm(1);
        }
    }
}
