/*
 * Fills OrderDeleteDetailActivity once an OrderCancelDetailRequest returns. A valid response
 * replaces the activity's adapter with a new OrderDeleteDetailAdapter over the request's traceList
 * and attaches it to productList. A non-empty cancelReason also shows the reason area with that
 * text.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.adapter.OrderDeleteDetailAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OrderCancelDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDeleteDetailCallback implements ApiRequest.RequestCallback2 {
    OrderDeleteDetailCallback(OrderDeleteDetailActivity activity, OrderCancelDetailRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An invalid response changes nothing, leaving any earlier adapter in place.
        if (this.request.checkResponse()) {
            this.activity.adapter = new OrderDeleteDetailAdapter(this.activity.mContext, this.request.traceList);
            this.activity.productList.setAdapter(this.activity.adapter);
            // With an empty reason the visibility of the reason area is not touched here, so it
            // keeps whatever state it already had.
            if (!CommonUtils.isEmptyString(this.request.cancelReason)) {
                this.activity.reasonSpace.setVisibility(View.VISIBLE);
                this.activity.deleteReason.setText(this.request.cancelReason);
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDeleteDetailActivity activity;
    final OrderCancelDetailRequest request;
}
