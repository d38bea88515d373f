/*
 * Fills a mind-book list card from the first object of a search answer's result_items and reports
 * view type 69 for its row.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mind-book list card read from the first result_items entry. View type 69.
 */
public class BannerResult implements HomeDataCallback, ViewTypeItem {
    public String title;
    public String subTitle;
    public String desc;
    public String num;
    public String imageUrl;
    public String linkUrl;
    public String trackInfo;

    @Override
    public final void handleJson(JSONObject json) {
        JSONArray items = json.optJSONArray("result_items");
        // Fields change only when the array has at least one entry and that entry is a JSON
        // object, so otherwise a reused instance keeps its old card. item_num stays text in num.
        if (items != null && items.length() > 0) {
            JSONObject item = items.optJSONObject(0);
            if (item != null) {
                title = item.optString("item_title");
                subTitle = item.optString("item_sub");
                desc = item.optString("item_desc");
                num = item.optString("item_num");
                imageUrl = item.optString("item_img");
                linkUrl = item.optString("item_link");
                trackInfo = item.optString("item_trace");
            }
        }
    }

    @Override
    public final int getViewType() {
        return 69;
    }
}
