/*
 * Requests recommended products for baby categories and parses the JSON reply into category tabs.
 * request adds the constructor's filters and fixed "c" and "a" values to the parameter map, then
 * passes it to ApiRequest2. hanler lets the superclass handle the reply first. When errorCode is
 * 0, it stores request_id and builds categoryTabs and categoryNames together, one entry each for
 * every category that has products. Callers read the public requestId, categoryTabs and
 * categoryNames once the reply arrives.
 */
package com.dangdang.discovery.request;

import android.content.Context;

import com.dangdang.discovery.model.ProductInfoOfBabyModel;
import com.dangdang.discovery.model.SecondCategoryTabModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoOfBabyRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String categoryTag = "";
    private String cityId = "";
    private String source = "";
    private String imgSize = "";
    /**
     * Starts as the value given to the constructor and is replaced by the reply's request_id after
     * a successful reply.
     */
    public String requestId = "";
    /**
     * Stays null on a new instance when errorCode is non-zero or items is missing or empty.
     */
    public List<SecondCategoryTabModel> categoryTabs;
    /**
     * Index-aligned with categoryTabs: entry i names tab i.
     */
    public List<String> categoryNames;

    public ProductInfoOfBabyRequest(Context context, String categoryTag, String cityId, String source, String requestId, String imgSize) {
        super(context);
        this.categoryTag = categoryTag;
        this.cityId = cityId;
        this.source = source;
        this.requestId = requestId;
        this.imgSize = imgSize;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 30048, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("categoryTag", categoryTag);
        params.put("cityId", cityId);
        params.put("source", source);
        params.put("imgSize", imgSize);
        params.put("requestId", requestId);
        // Fixed values sent with every call, along with the five filter values above.
        params.put("c", "recommend");
        params.put("a", "product-info-of-baby");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jSon) {
        if (PatchProxy.proxy(new Object[]{jSon}, this, patchRedirect, false, 30049, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSon);
        // optInt returns 0 for a missing key, so a reply without errorCode is handled as a
        // success.
        if (jSon.optInt("errorCode") != 0) {
            return;
        }
        // Stored before items is checked, so a successful reply with no items still updates
        // requestId. A missing key gives "".
        this.requestId = jSon.optString("request_id");
        JSONArray jSonArr = jSon.optJSONArray("items");
        // optJSONArray returns null for a missing key or a value that is not an array, and
        // JSONObject.NULL.equals(null) is true, so both cases return here.
        if (JSONObject.NULL.equals(jSonArr) || jSonArr.length() == 0) {
            return;
        }
        // New lists replace any from an earlier reply on this instance.
        this.categoryTabs = new ArrayList();
        int length = jSonArr.length();
        this.categoryNames = new ArrayList();
        for (int i = 0; i < length; i++) {
            JSONObject object = jSonArr.optJSONObject(i);
            SecondCategoryTabModel categoryModel = new SecondCategoryTabModel();
            categoryModel.category_name = object.optString("category_name");
            categoryModel.category_path = object.optString("category_path");
            categoryModel.category_id = object.optString("category_id");
            JSONArray jSonArray = object.optJSONArray("product_info");
            // Categories without products are skipped
            if (!JSONObject.NULL.equals(jSonArray) && jSonArray.length() != 0) {
                categoryModel.productInfoList = new ArrayList();
                int length2 = jSonArray.length();
                for (int j = 0; j < length2; j++) {
                    JSONObject object2 = jSonArray.optJSONObject(j);
                    ProductInfoOfBabyModel productInfoOfBabyModel = new ProductInfoOfBabyModel();
                    productInfoOfBabyModel.name = object2.optString("name");
                    productInfoOfBabyModel.price = object2.optString("price");
                    // optLong and optInt return 0 for missing keys, so a product without an id
                    // gets product_id 0.
                    productInfoOfBabyModel.product_id = object2.optLong("product_id");
                    productInfoOfBabyModel.author_name = object2.optString("author_name");
                    productInfoOfBabyModel.subtitle = object2.optString("subtitle");
                    productInfoOfBabyModel.shop_id = object2.optInt("shop_id");
                    productInfoOfBabyModel.review_count = object2.optInt("review_count");
                    productInfoOfBabyModel.ebook_price = object2.optString("ebook_price");
                    productInfoOfBabyModel.is_mb_exclusive = object2.optInt("is_mb_exclusive");
                    productInfoOfBabyModel.promo_flag = object2.optString("promo_flag");
                    productInfoOfBabyModel.image_version = object2.optString("image_version");
                    productInfoOfBabyModel.category_path = object2.optString("category_path");
                    productInfoOfBabyModel.category_id = object2.optLong("category_id");
                    productInfoOfBabyModel.category_flag = object2.optInt("category_flag");
                    productInfoOfBabyModel.image_url = object2.optString("image_url");
                    // Counts from 1 within each category, and onProductClick uses it as the
                    // tracking position. For example, the third product gets 3.
                    productInfoOfBabyModel.product_position = j + 1;
                    categoryModel.productInfoList.add(productInfoOfBabyModel);
                }
                // The tab and its name are added together, which keeps the two lists the same
                // length and in the same order.
                this.categoryTabs.add(categoryModel);
                this.categoryNames.add(categoryModel.category_name);
            }
        }
    }
}
