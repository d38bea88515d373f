/*
 * Handles the answer from a coupon-use prompt. Code 0 passes one action label to the presenter's
 * showResult and moves the fragment to step 1. Code -1 passes the other label and leaves the step
 * unchanged. Other codes are ignored.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import androidx.annotation.Nullable;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutCouponUseCallback implements ResultCallback2{
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutFragment fragment;

    CheckoutCouponUseCallback(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    public final void callback(@Nullable Object data, int code) {
        // data must be a MyCoupon or null, because it is cast before the patch check.
        if (PatchProxy.proxy(new Object[]{(MyCoupon)data, new Integer(code)}, this, patchRedirect, false, 10450, new Class[]{MyCoupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (code == 0) {
            if(fragment.presenter != null){
                fragment.presenter.showResult(2200, 7529, "action=暂不使用");
            }
            // showStep runs even without a presenter, so the page still advances when the result
            // cannot be reported.
            fragment.showStep(1);
        }else if(code == -1){
            if(fragment.presenter != null){
                fragment.presenter.showResult(2200, 7529, "action=继续支付");
            }
        }
    }
}
