package com.dangdang.request;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Submits a product's address for the shop stocking (the caller has URL-encoded it); the answer names the product
 * that the server found there ("product": product_id, product_name).
 */
public final class SubmitProductUrlRequest extends ApiRequest {

    private final String productUrl;
    private String productName = "";

    public SubmitProductUrlRequest(Context context, String productUrl) {
        super(context);
        this.productUrl = productUrl;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "firenze_add_product");
        params.put("product_url", productUrl);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject response) {
        super.hanler(response);
        JSONObject product = response == null ? null : response.optJSONObject("product");
        if (product != null) {
            productName = product.optString("product_name");
        }
    }

    public String getProductName() {
        return productName;
    }
}
