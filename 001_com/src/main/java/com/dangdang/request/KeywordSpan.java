/*
 * Asks for the stock of the gift products passed as one string with get_gift_stock, and keeps one
 * GiftStockModel per object in the answer's result array.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.GiftStockModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gift stock request: asks for the stock of the gifts given as "productId.count," pairs and keeps
 * one GiftStockModel per answered product.
 */
public final class KeywordSpan extends ApiRequest2 {
    private final String products;
    /**
     * One list for the whole life of the request; hanler clears and refills it, so a list taken
     * from getStockList changes with each answer.
     */
    private final List<GiftStockModel> stockList = new ArrayList<>();

    public KeywordSpan(Context context, String products) {
        super(context);
        this.products = products;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "get_gift_stock");
        params.put("products", products);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        // Cleared first, so a null answer or one without result leaves the list empty.
        stockList.clear();
        JSONArray result = json == null ? null : json.optJSONArray("result");
        if (result == null) {
            return;
        }
        for (int i = 0; i < result.length(); i++) {
            JSONObject item = result.optJSONObject(i);
            if (item == null) {
                continue;
            }
            GiftStockModel model = new GiftStockModel();
            model.productId = item.optString("product_id");
            // Only is_out_stock equal to 1 marks a product as out of stock; a missing key or any
            // other value counts as in stock.
            model.isOutStock = item.optInt("is_out_stock", 0) == 1;
            stockList.add(model);
        }
    }

    public List<GiftStockModel> getStockList() {
        return stockList;
    }
}
