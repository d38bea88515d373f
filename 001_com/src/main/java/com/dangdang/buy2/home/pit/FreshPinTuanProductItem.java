package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;

import org.json.JSONObject;

/**
 * One product of the fresh group-buy floor.
 */
public class FreshPinTuanProductItem extends BaseHomeItem {
    public String imgUrl;
    /** group size / sold count text shown under the image */
    public String droppedText;
    public String priceText;
    public String link;

    @Override
    public void handleJson(JSONObject json) {
        super.handleJson(json);
        if (json != null) {
            imgUrl = json.optString("imgUrl");
            droppedText = json.optString("droppedText");
            priceText = json.optString("price");
            link = json.optString("linkUrl");
        }
    }
}
