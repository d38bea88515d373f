/*
 * Reacts to the result of a give-coupon flow. On code 0 with a model, it passes the model's coupon
 * type, as a string, to the presenter's onGiveCouponClick. Any other code, or a null model, does
 * nothing.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutCouponCallback implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;

    CheckoutCouponCallback(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    public final void callback(@Nullable Object data, int code) {
        // data is cast to BackGiveCouponModel before the patch check, so any other type throws
        // ClassCastException here; null passes through.
        if (PatchProxy.proxy(new Object[]{(BackGiveCouponModel)data, new Integer(code)}, this, patchRedirect, false, 10449, new Class[]{BackGiveCouponModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (code == 0) {
            BackGiveCouponModel model = (BackGiveCouponModel)data;
            if (model != null) {
                // Concatenating with "" turns the coupon type into text, e.g. 3 becomes "3". The
                // presenter is not null-checked on this path, so the fragment must have one.
                fragment.presenter.onGiveCouponClick(model.getCouponType() + "");
            }
        }
    }
}
