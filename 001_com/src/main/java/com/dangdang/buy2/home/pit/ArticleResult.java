/*
 * Fills a shop card from a search answer's result_items array, reading only its first object, and
 * reports view type 41 so the home list picks the shop row.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shop card read from the first result_items entry. View type 41. type holds the card's link.
 */
public class ArticleResult implements HomeDataCallback, ViewTypeItem {
    public String itemTrace;
    public String type;
    public String logoUrl;
    public String name;
    public String productImageUrl;
    public String desc;
    public String label;

    @Override
    public final void handleJson(JSONObject json) {
        JSONArray items = json.optJSONArray("result_items");
        // A missing or empty array, or a first entry that is not an object, leaves every field at
        // its earlier value; otherwise all seven fields are overwritten together.
        if (items != null && items.length() > 0) {
            JSONObject item = items.optJSONObject(0);
            if (item != null) {
                itemTrace = item.optString("item_trace");
                type = item.optString("item_link");
                logoUrl = item.optString("item_icon");
                name = item.optString("item_title");
                productImageUrl = item.optString("item_img");
                desc = item.optString("item_sub");
                label = item.optString("item_promo");
            }
        }
    }

    @Override
    public final int getViewType() {
        return 41;
    }
}
