package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * 确认收货请求: tells the server that the order's goods have arrived.
 */
public final class ConfirmReceiptRequest extends ApiRequest {
    /** 订单id */
    private final String orderId;

    public ConfirmReceiptRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "confirm_receipt");
        params.put("order_id", orderId);
        super.request(params);
    }
}
