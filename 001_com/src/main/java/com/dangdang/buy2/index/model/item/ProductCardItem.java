/*
 * Reads a product card's id, prices, image, link, name and dd_src from JSON. Prices stay as the
 * strings given, with no number parsing. flagged is not read here, so it keeps false unless
 * assigned directly.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ProductCardItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String productId;
    public String salePrice;
    public String originPrice;
    public String imgUrl;
    public boolean flagged = false;
    public String productName;

    @Override
    public final void parseFromJson(JSONObject json) {
        // A supported Robust patch handles the call, skipping all reads below.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13594, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.productId = json.optString("product_id");
        this.salePrice = json.optString("sale_price");
        this.originPrice = json.optString("origin_price");
        this.imgUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        this.productName = json.optString("product_name");
        this.ddSrc = json.optString("dd_src");
    }
}
