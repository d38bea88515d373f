/*
 * Reads one shop's JSON into display fields plus a list of ShopProduct entries holding price,
 * image and link. parser is the only entry point, and it appends to products without clearing, so
 * a second call on the same instance adds the products again.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LegendShopInfo extends BaseInfo implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String type;
    public String shopLogo;
    public String shopName;
    public String followCount;
    public double shopScore;
    public String shopLink;
    public boolean isDdShop; //是否是当当商家
    public List<ShopProduct> products = new ArrayList<ShopProduct>();

    public LegendShopInfo() {
        super();
    }

    @Override
    public void parser(Object result) {
        // Input that is not a JSONObject throws ClassCastException here, before the null check.
        JSONObject shopObj = (JSONObject) result;
        if (PatchProxy.proxy(new Object[]{shopObj}, this, patchRedirect, false, 14151, new Class[]{JSONObject.class}, Void.TYPE).isSupported || CommonUtils.isNullJson(shopObj)) {
            return;
        }

        type = shopObj.optString("type");
        shopLogo = shopObj.optString("shopLogo");
        shopName = shopObj.optString("shopName");
        followCount = shopObj.optString("followCount");
        shopLink = shopObj.optString("shopLink");
        // A missing or non-numeric shopScore becomes 0.0, and is_dd_shop below is read as a JSON
        // boolean that defaults to false.
        shopScore = shopObj.optDouble("shopScore", 0.0);
        isDdShop = shopObj.optBoolean("is_dd_shop");
        JSONArray shopProdJSONArray = shopObj.optJSONArray("shopProduct");
        if (!CommonUtils.isEmptyJsonArray(shopProdJSONArray)) {
            for (int j = 0; j < shopProdJSONArray.length(); j++) {
                // Entries that are not JSON objects are skipped, so products can be shorter than
                // the array.
                JSONObject shopProdJSONObj = shopProdJSONArray.optJSONObject(j);
                if (!CommonUtils.isNullJson(shopProdJSONObj)) {
                    ShopProduct shopProd = new ShopProduct();
                    shopProd.price = shopProdJSONObj.optString("price");
                    // The JSON key is productImg, stored as imageUrl.
                    shopProd.imageUrl = shopProdJSONObj.optString("productImg");
                    shopProd.productLink = shopProdJSONObj.optString("productLink");
                    products.add(shopProd);
                }
            }
        }
    }

    public final class ShopProduct {
        public String imageUrl;
        public String price;
        public String productLink;
    }
}
