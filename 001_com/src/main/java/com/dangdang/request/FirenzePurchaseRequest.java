package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * Tells the server that the user is buying one of the shop stocking page's products (its p_id);
 * the page does not read the answer.
 */
public final class FirenzePurchaseRequest extends ApiRequest {

    private final String productId;

    public FirenzePurchaseRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "firenze_purchase");
        params.put("product_id", productId);
        super.request(params);
    }
}
