/*
 * Builds the parameters for a recommendation call (controller "recommend", action
 * "product-info-of-baby") and turns its JSON reply into per-category product lists. The
 * constructor stores the query values. Request copies them into the parameter map before passing
 * it to the base class. Hanler parses the response into categories and the parallel categoryNames
 * list. Both public lists stay null until a successful reply with a non-empty items array arrives,
 * and on success requestId is replaced by the server's request_id.
 */
package com.dangdang.discovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.discovery.model.ProductInfoOfBabyModel;
import com.dangdang.discovery.model.SecondCategoryTabModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryRecommendRequest extends ApiRequest {
    /**
     * Robust patch hook: when a patch installed here reports the call as supported, each
     * overridden method returns at once without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds only categories that came with at least one product, and is null until a reply with
     * items is parsed.
     */
    public List<SecondCategoryTabModel> categories;
    /**
     * Kept in step with categories, so index k names categories.get(k).
     */
    public List<String> categoryNames;
    /**
     * Sent as a request parameter, then overwritten with the response's request_id after a
     * successful reply.
     */
    public String requestId = "";

    private String categoryTag = "";
    private String cityId = "";
    private String source = "";
    private String imgSize = "";

    public CategoryRecommendRequest(Context context, String categoryTag, String cityId, String source, String requestId, String imgSize) {
        super(context);
        this.categoryTag = categoryTag;
        this.cityId = cityId;
        this.source = source;
        this.requestId = requestId;
        this.imgSize = imgSize;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, quickRedirect, false, 25786, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        // The five values are put exactly as stored, so a null passed to the constructor goes into
        // the map as null.
        params.put("categoryTag", this.categoryTag);
        params.put("cityId", this.cityId);
        params.put("source", this.source);
        params.put("imgSize", this.imgSize);
        params.put("requestId", this.requestId);
        // These fixed keys pick the server endpoint, and because they are written after the
        // caller's values they replace any "c" or "a" already in the map.
        params.put("c", "recommend");
        params.put("a", "product-info-of-baby");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[] { jsonObject }, this, quickRedirect, false, 25787, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // optInt yields 0 when errorCode is absent, so a reply without it counts as success. Any
        // non-zero code leaves the lists and requestId untouched.
        int errorCode = jsonObject.optInt("errorCode");
        if (errorCode != 0) {
            return;
        }
        requestId = jsonObject.optString("request_id");
        final JSONArray itemsJson = jsonObject.optJSONArray("items");
        // optJSONArray gives null for a missing or non-array value. This check rejects that case
        // along with an empty array, and either way the lists keep their previous contents.
        if (!(JSONObject.NULL.equals(itemsJson) || itemsJson.length() == 0)) {
            int i;
            int length;
            this.categories = new ArrayList<>();
            length = itemsJson.length();
            this.categoryNames = new ArrayList<>();
            for (i = 0; i < length; i++) {
                final SecondCategoryTabModel model = new SecondCategoryTabModel();
                JSONObject secondJson = itemsJson.optJSONObject(i);
                model.category_name = secondJson.optString("category_name");
                model.category_path = secondJson.optString("category_path");
                model.category_id = secondJson.optString("category_id");

                // A category whose product_info is missing or empty is skipped entirely, so
                // categories can end up shorter than items.
                JSONArray productJsons = secondJson.optJSONArray("product_info");
                if (!(JSONObject.NULL.equals(productJsons) || productJsons.length() == 0)) {
                    model.productInfoList = new ArrayList<>();
                    int productLen = productJsons.length();
                    for (int j = 0; j < productLen; j++) {
                        JSONObject productJson = productJsons.optJSONObject(j);
                        ProductInfoOfBabyModel productInfoOfBabyModel = new ProductInfoOfBabyModel();

                        productInfoOfBabyModel.name = productJson.optString("name");
                        productInfoOfBabyModel.price = productJson.optString("price");
                        productInfoOfBabyModel.product_id = productJson.optLong("product_id");
                        productInfoOfBabyModel.author_name = productJson.optString("author_name");
                        productInfoOfBabyModel.subtitle = productJson.optString("subtitle");
                        productInfoOfBabyModel.shop_id = productJson.optInt("shop_id");
                        productInfoOfBabyModel.review_count = productJson.optInt("review_count");
                        productInfoOfBabyModel.ebook_price = productJson.optString("ebook_price");
                        productInfoOfBabyModel.is_mb_exclusive = productJson.optInt("is_mb_exclusive");
                        productInfoOfBabyModel.promo_flag = productJson.optString("promo_flag");
                        productInfoOfBabyModel.image_version = productJson.optString("image_version");
                        productInfoOfBabyModel.category_path = productJson.optString("category_path");
                        productInfoOfBabyModel.category_id = productJson.optLong("category_id");
                        productInfoOfBabyModel.category_flag = productJson.optInt("category_flag");
                        productInfoOfBabyModel.image_url = productJson.optString("image_url");
                        // Positions are 1-based within each category: the third product (j = 2)
                        // gets position 3.
                        productInfoOfBabyModel.product_position= j + 1;
                        model.productInfoList.add(productInfoOfBabyModel);
                    }
                    // The category is added only after its products are parsed, and in the same
                    // step as its name, which keeps the two lists aligned.
                    this.categories.add(model);
                    this.categoryNames.add(model.category_name);
                }
            }
        }
    }
}
