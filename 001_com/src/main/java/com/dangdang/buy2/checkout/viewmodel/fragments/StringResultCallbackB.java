/*
 * Listener for CheckoutFragmentB that forwards a string result and its code to the fragment's own
 * handleAction.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringResultCallbackB implements CouponContract.ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentB fragment;

    StringResultCallbackB(CheckoutFragmentB fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(@Nullable Object o, int code) {
        String couponItem = (String) o;
        // A null passes the cast, but a non-String throws ClassCastException before the patch
        // check runs.
        if (PatchProxy.proxy(new Object[]{couponItem, code}, this, patchRedirect, false, 9053, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every code, success or not, reaches the fragment. This listener does no filtering.
        fragment.handleAction(couponItem, code);
    }
}
