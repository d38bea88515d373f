/*
 * Forwards a coupon dialog result to CheckoutFragment.handleAction, casting the result object to
 * String and passing the code unchanged.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutSelectCallback implements CouponContract.ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;

    CheckoutSelectCallback(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    public final void onResult(@Nullable Object obj, int code) {
        // A non-String obj throws ClassCastException at this cast, before any patch can take the
        // call; null is allowed.
        if (PatchProxy.proxy(new Object[]{(String)obj, new Integer(code)}, this, patchRedirect, false, 10448, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.handleAction((String)obj, code);
    }
}
