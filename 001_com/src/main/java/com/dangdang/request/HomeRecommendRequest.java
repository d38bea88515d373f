/*
 * Fetches home-page product recommendations and turns each reco_list entry into an
 * IndexSuggestProduct tagged with the response request_id and its position. getTag gives every
 * instance the same tag built from the class name. Parsed items are appended to suggestProducts,
 * which is never cleared here, so handling a second response adds to the first.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseProductInfo;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRecommendRequest extends ApiRequest {

    public static final String TAG = "Tag_"+HomeRecommendRequest.class.getName();

    @Override
    public String getTag() {
        return TAG;
    }

    private ArrayList<BaseProductInfo.IndexSuggestProduct> suggestProducts = new ArrayList<>();
    private ArrayList<Object> placeholders = new ArrayList<>();
    private String requestId;
    private int page = 1;

    public final ArrayList<BaseProductInfo.IndexSuggestProduct> getSuggestProducts() {
        return suggestProducts;
    }

    public HomeRecommendRequest(Context activity) {
        super(activity);
        page = 1;
    }

    /**
     * Like the one-argument constructor, with the page given by the caller instead of 1.
     */
    public HomeRecommendRequest(Context activity, int page) {
        super(activity);
        this.page = page;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("c", "recommend");
        params.put("a", "home");
        params.put("source", "home");
        params.put("img_size", "h");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject o) {
        super.hanler(o);
        if (JSONObject.NULL.equals(o)) {
            return;
        }
        // Read before the loop so every product from this response carries the same id.
        requestId = o.optString("request_id");
        JSONArray array = o.optJSONArray("reco_list");

        // JSONObject.NULL.equals is true for both a missing array and JSON null, so either ends
        // parsing with the list unchanged.
        if (JSONObject.NULL.equals(array) || array.length() == 0) {
            return;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            // Skipped entries still use up an index, so positions follow the array: for [a, null,
            // b] the products get positions 1 and 3.
            if (item == null) {
                continue;
            }
            BaseProductInfo.IndexSuggestProduct baseProductInfo = new BaseProductInfo.IndexSuggestProduct();
            baseProductInfo.id = item.optString("product_id");
            baseProductInfo.name = item.optString("name");
            baseProductInfo.image_url = item.optString("image_url");
            baseProductInfo.setPrice(item.optString("price"));
            // is_phone_price true becomes "1", anything else "0"; is_wished is true only for the
            // integer 1.
            baseProductInfo.is_exclusive = item.optBoolean("is_phone_price") ? "1" : "0";
            baseProductInfo.is_wished = item.optInt("is_wished") == 1;
            baseProductInfo.adv_id = item.optString("ad_id");
            baseProductInfo.adv_url = item.optString("callback_url");
            baseProductInfo.ebookPrice = item.optString("ebook_price");
            // A missing shop_id gives -1.
            baseProductInfo.shop_id = item.optInt("shop_id", -1);
            baseProductInfo.label_promotion = item.optString("promo_flag");

            if ("null".equals(baseProductInfo.discount_icon_title)) {
                baseProductInfo.discount_icon_title = null;
            }
            baseProductInfo.requestId = requestId;
            baseProductInfo.position = i + 1;
            // An item with no ad_id counts as a plain recommendation; one with an ad id is marked
            // as not.
            if (TextUtils.isEmpty(baseProductInfo.adv_id)) {
                baseProductInfo.isMyDDRecommend = true;
            } else {
                baseProductInfo.isMyDDRecommend = false;
            }
            suggestProducts.add(baseProductInfo);
        }
    }
}
