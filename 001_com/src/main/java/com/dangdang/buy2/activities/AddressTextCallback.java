/*
 * Fills the zip code field of DeliveryAddActivity from a zip code lookup response, as long as the
 * activity is not finishing.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.address.request.ZipcodeListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressTextCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;
    final ZipcodeListRequest response;

    AddressTextCallback(DeliveryAddActivity activity, ZipcodeListRequest resp) {
        this.activity = activity;
        this.response = resp;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.activity.isFinishing()) {
            // An empty or null zip code leaves the field's current text as it is instead of
            // clearing it; only the zipcode field of the response is read, with no checkResponse
            // call.
            if (!TextUtils.isEmpty(this.response.zipcode)) {
                this.activity.zipCodeEdit.setText(this.response.zipcode);
            }
        }
    }
}
