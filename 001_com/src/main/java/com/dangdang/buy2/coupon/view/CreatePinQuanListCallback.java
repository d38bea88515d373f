/*
 * Completes a CreatePinQuanRequest sent from CouponPoolListFragment. On success the fragment calls
 * requestCoupons(false). In both outcomes, a non-empty content message from the response is shown
 * as a quick toast.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.CreatePinQuanRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CreatePinQuanListCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolListFragment fragment;
    final CreatePinQuanRequest request;

    CreatePinQuanListCallback(CouponPoolListFragment fragment, CreatePinQuanRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10128, new Class[0], Void.TYPE).isSupported) {
            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
                if (this.request.checkResponse()) {
                    this.fragment.requestCoupons(false);
                }
                // The message is read after the success branch, so a successful response can also
                // show text, and an empty message shows nothing.
                String message = this.request.getContent();
                if (!CommonUtils.isEmptyString(message)) {
                    ToastManager.showQuick(message);
                }
            }
        }
    }
}
