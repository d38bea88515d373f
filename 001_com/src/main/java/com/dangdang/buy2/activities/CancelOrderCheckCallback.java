package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OrderCancelValidRequest;

/**
 * The cancel-order check of the order detail's cancel sheet: an order that may be cancelled opens
 * the cancel page (with add-to-cart when that row was tapped); otherwise the answer's text shows.
 */
final class CancelOrderCheckCallback implements ApiRequest.RequestCallback2 {
    final OrderDetailNewlyActivity activity;
    final OrderCancelValidRequest request;
    final boolean addCart;

    CancelOrderCheckCallback(OrderDetailNewlyActivity activity, OrderCancelValidRequest request, boolean addCart) {
        this.activity = activity;
        this.request = request;
        this.addCart = addCart;
    }

    @Override
    public final void callBack() {
        if (request.checkResponse()) {
            OrderDetailNewlyActivity.openCancelOrder(activity, addCart);
        } else if (request.desc != null && !request.desc.isEmpty()) {
            ToastManager.getInstance(activity.mContext).showText(request.desc);
        }
    }
}
