/*
 * Builds the cancel_order call. The constructor argument always replaces the field's empty
 * default, so order_id is exactly what was passed in.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

public final class CancelOrderRequest extends ApiRequest {

    private String orderId = "";

    public CancelOrderRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "cancel_order");
        params.put("order_id", orderId);
        super.request(params);
    }
}
