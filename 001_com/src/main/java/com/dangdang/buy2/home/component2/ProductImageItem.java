/*
 * Image component that also carries a product. ImageItem's image and link are parsed first, then
 * the product image, product link and product id. Missing keys give empty strings.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 首页商品item
 */
public final class ProductImageItem extends ImageItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String productImg;
    public String productUrl;
    public String productId;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11867, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.productImg = json.optString("product_img");
        this.productUrl = json.optString("product_url");
        this.productId = json.optString("product_id");
    }

}
