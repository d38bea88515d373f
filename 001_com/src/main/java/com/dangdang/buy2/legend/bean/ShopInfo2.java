/*
 * Parses a shop card from a JSON object. It reads the shop's type, trace, logo, name, follower
 * count, link, score and own-shop flag, then turns each entry of the shopProduct array into a
 * ShopProduct with price, image, link and trace id. Text values stay as strings, including price
 * and follower count.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 店铺信息
 */
public class ShopInfo2 extends BaseModel implements ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String logo;
    public String name;
    public String followCount;
    public String link;
    public double score;
    public boolean isDdShop;
    public List<ShopProduct> products = new ArrayList<>();

    @Override
    public void parser(Object o) {
        JSONObject object = (JSONObject) o;
        // A redirect or an empty object leaves every field and the products list as they were.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 17329, new Class[]{JSONObject.class}, Void.TYPE).isSupported || StringUtils.isEmpty(object)) {
            return;
        }
        type = object.optString("type");
        trace = object.optString("trace");
        logo = object.optString("shopLogo");
        name = object.optString("shopName");
        followCount = object.optString("followCount");
        link = object.optString("shopLink");
        // A missing or non-numeric shopScore gives 0.0.
        score = object.optDouble("shopScore", 0);
        // optBoolean accepts true, false or the strings "true" and "false". Anything else,
        // including the number 1, gives false.
        isDdShop = object.optBoolean("is_dd_shop");

        JSONArray array = object.optJSONArray("shopProduct");
        // A missing or empty shopProduct array adds no products.
        if (!StringUtils.isEmpty(array)) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object2 = array.optJSONObject(i);
                if (!StringUtils.isEmpty(object2)) {
                    ShopProduct product = new ShopProduct();
                    product.price = object2.optString("price");
                    product.image = object2.optString("productImg");
                    product.link = object2.optString("productLink");
                    product.traceId = object2.optString("trace_id");

                    // products is never cleared, so a second parse appends to the products already
                    // in the list.
                    products.add(product);
                }
            }
        }
    }

    /**
     * A non-static inner class, so each product holds a reference to its ShopInfo2.
     */
    public final class ShopProduct {
        public String price;
        public String image;
        public String link;
        public String traceId;
    }
}
