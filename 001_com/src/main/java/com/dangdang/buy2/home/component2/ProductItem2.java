/*
 * One product entry parsed from JSON: id, link, image, a price with sale and origin prices, and a
 * title, read after the shared source field. FloorGroup or ProductGroup creates it and sets its
 * module name and index before parseJson. Prices stay as the strings found in the JSON.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ProductItem2 extends HomeComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productId;//商品id
    public String linkUrl;
    public String imageUrl;
    public String price;//商品价格
    public String salePrice;
    public String originPrice;
    public String title;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11882, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.productId = json.optString("product_id");
        this.linkUrl = json.optString("link_url");
        this.imageUrl = json.optString("img_url");
        this.price = json.optString("price");
        this.salePrice = json.optString("sale_price");
        this.originPrice = json.optString("origin_price");
        this.title = json.optString("title");
    }
}
