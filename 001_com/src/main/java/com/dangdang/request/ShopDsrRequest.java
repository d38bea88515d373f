package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.Product;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shop service data (DSR) for one shop: the service tags, the three scores with how each compares
 * to the trade, the shop style and the follower count. Built from a shop id, or from a product
 * whose shop is asked for.
 */
public class ShopDsrRequest extends ApiRequest {

    private final String shopId;
    private final String productId;

    /** Service tags in server order; empty until a response with tags is handled. */
    public ArrayList<ShopTag> shopTags = new ArrayList<ShopTag>();
    /** The "shop_dsr" object of the response; null when the response has none. */
    public JSONObject shopDsr;
    /** "1" shows the three shop scores, "3" hides the panel, "4" shows the book service scores. */
    public String shopStyle = "";
    public String allProductsText = "";
    public String loveCount = "";
    public String descriptionScore = "";
    public String serviceScore = "";
    public String deliveryScore = "";
    public String packScore = "";
    public String deliverySpeedScore = "";
    public String deliveryManScore = "";
    /** Below 0 the score is under the trade average, 0 level with it, above 0 over it. */
    public int descriptionCompare;
    public int serviceCompare;
    public int deliveryCompare;

    public static class ShopTag {
        public String type = "";
        public String name = "";
    }

    public ShopDsrRequest(Context context, String shopId) {
        super(context);
        this.shopId = shopId;
        this.productId = null;
    }

    public ShopDsrRequest(Context context, Product product) {
        super(context);
        this.shopId = product.shop_id;
        this.productId = product.id;
    }

    /** Sends the request; the callback runs once the answer has been handled. */
    public final void request(RequestCallback2 callback) {
        asyncRequest(callback);
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "get_shop_dsr");
        params.put("shop_id", shopId);
        if (productId != null) {
            params.put("pid", productId);
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        JSONArray tags = json.optJSONArray("shop_tags");
        if (tags != null) {
            shopTags = new ArrayList<ShopTag>();
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tagJson = tags.optJSONObject(i);
                if (tagJson != null) {
                    ShopTag tag = new ShopTag();
                    tag.type = tagJson.optString("type");
                    tag.name = tagJson.optString("name");
                    shopTags.add(tag);
                }
            }
        }
        shopStyle = json.optString("shop_style");
        allProductsText = json.optString("all_products_text");
        loveCount = json.optString("love_count");
        shopDsr = json.optJSONObject("shop_dsr");
        if (shopDsr != null) {
            descriptionScore = shopDsr.optString("description_score");
            serviceScore = shopDsr.optString("service_score");
            deliveryScore = shopDsr.optString("delivery_score");
            packScore = shopDsr.optString("pack_score");
            deliverySpeedScore = shopDsr.optString("delivery_speed_score");
            deliveryManScore = shopDsr.optString("delivery_man_score");
            descriptionCompare = shopDsr.optInt("description_compare");
            serviceCompare = shopDsr.optInt("service_compare");
            deliveryCompare = shopDsr.optInt("delivery_compare");
        }
    }
}
