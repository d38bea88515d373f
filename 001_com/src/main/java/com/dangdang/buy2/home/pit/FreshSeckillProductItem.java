/*
 * Reads one seckill product's image, sale and original price texts and link after the base item
 * has parsed its shared fields.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;

import org.json.JSONObject;

/**
 * One product of the fresh seckill floor.
 */
public class FreshSeckillProductItem extends BaseHomeItem {
    public String imageUrl;
    public String salePrice;
    public String originalPrice;
    public String link;

    @Override
    public void handleJson(JSONObject json) {
        super.handleJson(json);
        // The own fields are read only for a non-null object; note that the key imgUrl fills
        // imageUrl.
        if (json != null) {
            imageUrl = json.optString("imgUrl");
            salePrice = json.optString("salePrice");
            originalPrice = json.optString("originalPrice");
            link = json.optString("linkUrl");
        }
    }
}
