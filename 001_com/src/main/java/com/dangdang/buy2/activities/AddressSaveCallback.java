package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Save result handler; useFallback decides whether a successful save also completes the flow
 * through finishWithAddress.
 */
public final class AddressSaveCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final AddressSaveRequest request;
    final boolean useFallback;

    AddressSaveCallback(DeliveryAddActivity activity, AddressSaveRequest request, boolean useFallback) {
        this.activity = activity;
        this.request = request;
        this.useFallback = useFallback;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            // The server's addressContent replaces the local detail text before updateAddressViews,
            // so the refreshed view shows what was stored.
            this.activity.address.detailAddress = this.request.addressContent;
            // 8 is View.GONE; the notice tip is hidden only after a successful save, and a failed
            // response changes nothing.
            ViewUtils.setVisibility(this.activity.noticeTipLayout, View.GONE);
            this.activity.updateAddressViews(this.activity.address);
            if (this.useFallback)
                this.activity.finishWithAddress(this.request.addressId, this.request.addressContent);
        }
    }
}
