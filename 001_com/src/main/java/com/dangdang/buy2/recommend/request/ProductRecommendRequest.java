/*
 * Requests recommended products for a given action and source, and turns each reco_list entry into
 * a RecommendItem added to the public items list. request sets the controller, action, source and
 * image size, and adds is_new only when it is non-empty. hanler unwraps the optional data object,
 * uses its request_id as the trace of every card and numbers the cards from 1. Parsing stops at
 * the first exception, but the cards added before it are kept.
 */
package com.dangdang.buy2.recommend.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductRecommendRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    String action;
    String source;
    String isNew;
    /**
     * Created at construction, so it is empty rather than null when the reply has no entries.
     * Handling a second reply appends to it.
     */
    public List<RecommendItem> items = new ArrayList<>();

    public ProductRecommendRequest(Context context, String action, String source, String isNew) {
        super(context);
        this.action = action;
        this.source = source;
        this.isNew = isNew;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 22063, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("c", "recommend");
            params.put("a", this.action);
            params.put("source", this.source);
            params.put("img_size", "h");
            if (!TextUtils.isEmpty(this.isNew)) {
                params.put("is_new", this.isNew);
            }
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        // Starts as the whole reply, so a reply without a data wrapper is read at top level.
        JSONObject dataJson = json;
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22064, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        try {
            if (json.has("data")) {
                dataJson = json.optJSONObject("data");
            }
            String requestId = dataJson.optString("request_id");
            JSONArray recoList = dataJson.optJSONArray("reco_list");
            // Covers both a missing array, because optJSONArray returns null and JSONObject.NULL
            // equals null, and an empty one. In either case items is left unchanged.
            if (JSONObject.NULL.equals(recoList) || recoList.length() == 0) {
                return;
            }
            int i = 0;
            while (i < recoList.length()) {
                // getJSONObject throws on an entry that is not an object. That ends the loop
                // through the catch below, and the earlier cards are kept.
                JSONObject itemJson = recoList.getJSONObject(i);
                RecommendItem card = new RecommendItem();
                i++;
                // rank is 1-based
                if (!PatchProxy.proxy(new Object[]{itemJson, requestId, Integer.valueOf(i)}, card, RecommendItem.patchRedirect, false,
                        22032, new Class[]{JSONObject.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    card.itemId = itemJson.optString("product_id");
                    card.itemTitle = itemJson.optString("name");
                    card.itemImg = itemJson.optString("image_url");
                    card.priceEffect = itemJson.optString("price");
                    card.subtitle = itemJson.optBoolean("is_phone_price") ? "1" : "0";
                    // shop_id is read twice. A missing or zero id makes selected false, while
                    // spanCount keeps the raw id and defaults to -1 when absent. For example,
                    // shop_id 37 gives selected true and spanCount 37.
                    card.selected = itemJson.optInt("shop_id", 0) != 0;
                    card.hintText = itemJson.optString("ad_id");
                    card.subtitleText = itemJson.optString("callback_url");
                    card.promoText = itemJson.optString("ebook_price");
                    card.spanCount = itemJson.optInt("shop_id", -1);
                    card.shopText = itemJson.optString("promo_flag");
                    card.itemLink = itemJson.optString("jump_url");
                    card.offset = itemJson.optInt("beloved_tag");
                    card.tagText = itemJson.optString("shop_logo");
                    card.extraText = itemJson.optString("second_category_name");
                    card.detailText = itemJson.optString("shop_name");
                    card.labelText = itemJson.optString("reason");
                    card.bannerText = itemJson.optString("color_value");
                    card.atmosphereImage = itemJson.optString("atmosphere_image_180x180");
                    // An empty or missing product_id is replaced by a random UUID, so itemId is
                    // never empty.
                    if (TextUtils.isEmpty(card.itemId)) {
                        card.itemId = UUID.randomUUID().toString();
                    }
                    JSONArray tagArray = itemJson.optJSONArray("productTags");
                    // itemLabels stays unset unless productTags has at least one entry. Each
                    // entry's name and type become one ProductTag, in array order.
                    if (!JSONObject.NULL.equals(tagArray) && tagArray.length() > 0) {
                        card.itemLabels = new ArrayList<>();
                        for (int j = 0; j < tagArray.length(); j++) {
                            JSONObject tagJson = tagArray.optJSONObject(j);
                            ProductTag tag = new ProductTag();
                            tag.name = tagJson.optString("name");
                            tag.type = tagJson.optInt("type");
                            card.itemLabels.add(tag);
                        }
                    }
                    card.itemTrace = requestId;
                    card.position = i;
                }
                this.items.add(card);
            }
        } catch (Exception e) {
            // malformed data: keep what was parsed so far
        }
    }
}
