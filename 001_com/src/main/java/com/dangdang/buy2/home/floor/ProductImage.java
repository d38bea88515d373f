/*
 * Adds a product image, product URL and product id to an ImageLink, read from snake_case JSON
 * keys.
 */
package com.dangdang.buy2.home.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ProductImage extends ImageLink {
    public static ChangeQuickRedirect quickRedirect;
    public String productId;
    public String productImg;
    public String productUrl;

    @Override
    public final void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14313, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first, so the base item parses its own fields and ImageLink reads img_url and
        // link_url before the product keys are read.
        super.handleJson(jSONObject);
        this.productImg = jSONObject.optString("product_img");
        this.productUrl = jSONObject.optString("product_url");
        this.productId = jSONObject.optString("product_id");
    }
}
