/*
 * Runs when the address list request finishes. Unless a patch takes over, the activity is
 * finishing or it has no adapter, it copies the response's prompt count and addresses into
 * DeliveryActivity. It then binds the adapter to the list view and shows either the list or the
 * empty view, based on the adapter's row count.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.AddressListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AddressListLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;
    final AddressListRequest response;

    AddressListLoadCallback(DeliveryActivity activity, AddressListRequest addressListResponse) {
        this.activity = activity;
        this.response = addressListResponse;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4174, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing() && this.activity.adapter != null) {
            // position receives promptCount, the limit that the add button checks against.
            this.activity.position = this.response.promptCount;
            // This is the list that the popup handlers later index with selectedPosition.
            this.activity.addresses = (ArrayList) this.response.getAddresses();
            this.activity.addressListView.setAdapter(this.activity.adapter);
            // An empty result hides the list, shows the empty view and returns, so the two lines
            // below cannot undo it.
            if (this.activity.adapter.getCount() == 0) {
                this.activity.addressListView.setVisibility(View.GONE);
                this.activity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            this.activity.addressListView.setVisibility(View.VISIBLE);
            this.activity.emptyView.setVisibility(View.GONE);
        }
    }
}
