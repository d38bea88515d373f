/*
 * Completes a CreatePinQuanRequest sent from CouponPoolDetailActivity. On a successful response
 * the activity reloads its pool with requestPool(true); otherwise the content text of the response
 * is shown as a quick toast.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.CreatePinQuanRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CreatePinQuanCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolDetailActivity activity;
    final CreatePinQuanRequest request;

    CreatePinQuanCallback(CouponPoolDetailActivity activity, CreatePinQuanRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10102, new Class[0], Void.TYPE).isSupported) {
            // A finishing activity gets neither the reload nor the toast.
            if (this.activity.isFinishing()) {
                return;
            }
            if (this.request.checkResponse()) {
                this.activity.requestPool(true);
            } else {
                ToastManager.showQuick(this.request.getContent());
            }
        }
    }
}
