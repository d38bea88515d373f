/*
 * Handles the reply to an address-list request for DeliveryActivity. It copies the prompt count
 * and the address list from the request into the activity, attaches the activity's adapter to the
 * list view, and shows either the list or the empty view depending on whether the adapter has any
 * rows.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.AddressListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AddressListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryActivity activity;
    final AddressListRequest response;
    AddressListCallback(DeliveryActivity activity, AddressListRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // A Robust patch that reports the call as supported replaces the whole body, so none of
        // the fields or views below are touched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets position, the limit that AddAddressClickListener compares against.
        this.activity.position = this.response.promptCount;
        this.activity.addresses = (ArrayList) this.response.getAddresses();
        this.activity.addressListView.setAdapter(this.activity.adapter);
        if (this.activity.adapter.getCount() == 0) {
            this.activity.addressListView.setVisibility(View.GONE);
            this.activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.activity.addressListView.setVisibility(View.VISIBLE);
            this.activity.emptyView.setVisibility(View.GONE);
        }
    }
}
