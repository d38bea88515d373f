/*
 * Reads a product's id, name, image and two prices from JSON. It fills its own name field rather
 * than the inherited title, and it reads no link, so title and linkUrl stay null.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ProductItem2 extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String productId;
    public String name;
    public String imgUrl;
    public String originalPrice;
    public String ddPrice;

    @Override
    public final void parseFromJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13580, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.productId = json.optString("product_id");
        this.name = json.optString("name");
        this.imgUrl = json.optString("img_url");
        this.originalPrice = json.optString("original_price");
        // The price key is "ddprice" with no underscore; missing keys give empty strings.
        this.ddPrice = json.optString("ddprice");
    }
}
