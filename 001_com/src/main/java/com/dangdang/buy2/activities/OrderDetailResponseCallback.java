/*
 * Callback for an order detail request. When the response passes its check, it hands the key given
 * at construction, plus the response's detailData, detailExtra and detailState, to the activity's
 * asynOrderDetailData. A failed check is not handled here.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OrderResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final OrderResponse response;
    final String key;

    OrderDetailResponseCallback(OrderDetailNewlyActivity activity, OrderResponse response, String key) {
        this.activity = activity;
        this.response = response;
        this.key = key;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            // The three detail parts are passed exactly as the response holds them, with the key
            // passed along unchanged.
            this.activity.asynOrderDetailData(this.key, this.response.detailData, this.response.detailExtra, this.response.detailState);
        }
    }
}
