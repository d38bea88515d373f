/*
 * Fills a live card from the first object of a search answer's result_items and reports view type
 * 43 for its row.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Live card read from the first result_items entry. View type 43. type holds the card's link.
 */
public class CardResult implements HomeDataCallback, ViewTypeItem {
    public String itemTrace;
    public String type;
    public String itemTitle;
    public String viewers;
    public String coverUrl;
    public String desc;
    public String userIconUrl;
    public String userName;

    @Override
    public final void handleJson(JSONObject json) {
        JSONArray items = json.optJSONArray("result_items");
        // Fields change only when the first entry is a JSON object; the author's icon and name
        // come from auth_icon and auth_nm, and the viewer count stays text.
        if (items != null && items.length() > 0) {
            JSONObject item = items.optJSONObject(0);
            if (item != null) {
                itemTrace = item.optString("item_trace");
                type = item.optString("item_link");
                itemTitle = item.optString("item_title");
                viewers = item.optString("item_viewers");
                coverUrl = item.optString("item_img");
                desc = item.optString("item_sub");
                userIconUrl = item.optString("auth_icon");
                userName = item.optString("auth_nm");
            }
        }
    }

    @Override
    public final int getViewType() {
        return 43;
    }
}
