/*
 * Handles the reply to an address-save request from DeliveryAddActivity. A good response updates
 * the activity's address text, hides its notice tip and redraws the address views. When refresh
 * was set at construction, it also finishes the page with the returned id and text.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaveAddressResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final AddressSaveRequest response;
    final boolean refresh;

    /**
     * The boolean z is kept as refresh and decides whether a good reply ends the page.
     */
    SaveAddressResponseCallback(DeliveryAddActivity deliveryAddActivity, AddressSaveRequest addressSaveRequest, boolean z) {
        this.activity = deliveryAddActivity;
        this.response = addressSaveRequest;
        this.refresh = z;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed response leaves the address, the notice tip and the page as they were.
        if (this.response.checkResponse()) {
            // The server's addressContent replaces the local detail text before the address goes
            // to updateAddressViews.
            this.activity.address.detailAddress = this.response.addressContent;
            ViewUtils.setVisibility(this.activity.noticeTipLayout, View.GONE);
            this.activity.updateAddressViews(this.activity.address);
            // When refresh is false, the page is not finished.
            if (this.refresh) {
                this.activity.finishWithAddress(this.response.addressId, this.response.addressContent);
            }
        }
    }
}
