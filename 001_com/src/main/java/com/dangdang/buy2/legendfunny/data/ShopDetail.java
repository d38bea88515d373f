/*
 * Holds one shop's header data and its sample products, filled from a JSON object by parser().
 * Scalar fields are read with org.json opt getters, so absent keys give empty strings, 0.0 or
 * false instead of exceptions. Each usable entry of the shopProduct array becomes a ShopProduct
 * appended to products.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopDetail extends BaseModel implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String followCount;
    public boolean isDdShop;
    public String link;
    public String logoUrl;
    public List<ShopProduct> products = new ArrayList();
    public double score;
    public String shopName;
    public String type;

    public final class ShopProduct {
        public String imageUrl;
        public String link;
        public String price;

        public ShopProduct() {
        }
    }

    @Override // com.dangdang.utils.ResultParser
    public void parser(Object obj) {
        // The cast runs before the patch check, so an argument that is not a JSONObject throws
        // ClassCastException here.
        JSONObject json = (JSONObject) obj;
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14601, new Class[]{JSONObject.class}, Void.TYPE).isSupported || CommonUtils.isNullJson(json)) {
            return;
        }
        // optString returns "" for a missing key, so these string fields are not null after a
        // parse.
        this.type = json.optString("type");
        this.logoUrl = json.optString("shopLogo");
        this.shopName = json.optString("shopName");
        this.followCount = json.optString("followCount");
        this.link = json.optString("shopLink");
        // A missing or non-numeric shopScore leaves score at 0.0.
        this.score = json.optDouble("shopScore", 0.0d);
        this.isDdShop = json.optBoolean("is_dd_shop");
        JSONArray productArray = json.optJSONArray("shopProduct");
        // With no product array, the header fields are already set and products keeps whatever it
        // held.
        if (CommonUtils.isEmptyJsonArray(productArray)) {
            return;
        }
        for (int i = 0; i < productArray.length(); i++) {
            JSONObject productObject = productArray.optJSONObject(i);
            // Array entries that are not objects give null from optJSONObject and are skipped, so
            // products can be shorter than the array.
            if (!CommonUtils.isNullJson(productObject)) {
                ShopProduct shopProduct = new ShopProduct();
                shopProduct.price = productObject.optString("price");
                shopProduct.imageUrl = productObject.optString("productImg");
                shopProduct.link = productObject.optString("productLink");
                // Products are appended to the existing list; it is not cleared first, so a second
                // parse adds to it.
                this.products.add(shopProduct);
            }
        }
    }
}
