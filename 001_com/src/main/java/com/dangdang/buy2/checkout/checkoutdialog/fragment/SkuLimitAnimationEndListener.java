/*
 * Reports the end of the SKU-limit fragment's animation by sending action 1 to the fragment's
 * callback, unless a hot patch handles the call.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SkuLimitAnimationEndListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSkuLimitFragment fragment;

    SkuLimitAnimationEndListener(CheckoutSkuLimitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The patch check runs first and short-circuits the rest; the callback is read when the
        // animation ends and may be null, in which case nothing happens.
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8333, new Class[]{Animator.class}, Void.TYPE).isSupported && this.fragment.callback != null) {
            this.fragment.callback.handleAction(1);
        }
    }
}
