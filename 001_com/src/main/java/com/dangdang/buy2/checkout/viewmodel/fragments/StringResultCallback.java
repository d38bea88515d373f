/*
 * Listener that forwards a string result and its code unchanged to the checkout presenter's
 * handleResult.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringResultCallback implements CouponContract.ResultListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;

    StringResultCallback(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(@Nullable Object o, int code) {
        // A null passes the cast, but a non-String throws ClassCastException before the patch
        // check.
        String couponItem = (String) o;
        if (PatchProxy.proxy(new Object[]{couponItem, code}, this, patchRedirect, false, 9005, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // No filtering on code: every result, including failures, reaches the presenter, which
        // must be set.
        fragment.presenter.handleResult(couponItem, code);
    }
}
