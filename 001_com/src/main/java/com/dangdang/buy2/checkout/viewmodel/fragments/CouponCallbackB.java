/*
 * Result callback for CheckoutFragmentB that turns a successful BackGiveCouponModel result into a
 * call to the presenter's onGiveCouponClick, passing the coupon type as a string.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponCallbackB implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentB fragment;

    CouponCallbackB(CheckoutFragmentB fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callback(@Nullable Object o, int code) {
        // The cast precedes the patch check so the typed model reaches the proxy. A null passes,
        // but any other type throws ClassCastException.
        BackGiveCouponModel model = (BackGiveCouponModel) o;
        if (PatchProxy.proxy(new Object[]{model, code}, this, patchRedirect, false, 9054, new Class[]{BackGiveCouponModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only code 0 with a non-null model acts, and the presenter must be set then. The int type
        // becomes text by concatenation, so 3 becomes "3".
        if (code == 0 && model != null) {
            fragment.presenter.onGiveCouponClick(model.getCouponType() + "");
        }
    }
}
