/*
 * Result callback that turns a successful BackGiveCouponModel result into a call to the checkout
 * presenter's applyCoupon, passing the coupon type as a string.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCallback implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;

    CouponCallback(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callback(@Nullable Object o, int code) {
        // The cast comes before the patch check so the typed model can be handed to the proxy. A
        // null casts fine, but any other type throws ClassCastException here.
        BackGiveCouponModel model = (BackGiveCouponModel) o;
        if (PatchProxy.proxy(new Object[]{model, code}, this, patchRedirect, false, 8996, new Class[]{BackGiveCouponModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only code 0 with a non-null model acts. The presenter must then be set. The int type
        // becomes text by concatenation, so 3 becomes "3".
        if (code == 0 && model != null) {
            fragment.presenter.applyCoupon(model.getCouponType() + "");
        }
    }
}
