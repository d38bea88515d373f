/*
 * Loads recommended and promoted products related to one product and flattens them into
 * BaseProductInfo lists. request sends the product id, the page size and a refer value chosen by
 * isTop; hanler stores the reply's request_id and then parses the products object in one of two
 * layouts. In the top layout, recommendations go to products and at most 12 ads go to adList; in
 * the bottom layout, both go to products. Both helpers mark the first and second parsed positions
 * with a type code that the list items carry.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 产品列表
public final class ProductListLoader extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private ArrayList<BaseProductInfo> products = new ArrayList<BaseProductInfo>();
    private ArrayList<BaseProductInfo> adList = new ArrayList<BaseProductInfo>();
    private String recoTitle = "";
    private String requestId;
    /**
     * The field default of 12 is replaced by 24 in the constructor, and that value is sent as
     * pagesize.
     */
    private String pageSize = "12";
    private boolean isTop;
    private String productId;

    public ProductListLoader(Context context, String productId, String recoTitle) {
        super(context);
        this.recoTitle = recoTitle;
        // isTop decides both the refer value, appBokTop or appBokBot, and which parser hanler
        // runs.
        this.isTop = true;
        this.pageSize = "24";
        this.productId = productId;
    }

    public ArrayList<BaseProductInfo> getProducts() {
        return products;
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32418, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        paramsMap.put("action", "get_see_and_see_or_sale_ranking_of_shop");
        paramsMap.put("img_size", "b");
        paramsMap.put("act_v", "v2");
        paramsMap.put("pagesize", this.pageSize);
        paramsMap.put("product_id", this.productId);
        paramsMap.put("refer", this.isTop ? "appBokTop" : "appBokBot");
        // request_id is always sent empty; the id the server returns is read back in hanler.
        paramsMap.put("request_id", "");
        super.request(paramsMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32419, new Class[]{JSONObject.class}, Void.TYPE).isSupported)

            return;
        super.hanler(jsonObject);

        // Read before parsing because addProducts copies it into every product; it defaults to an
        // empty string when absent.
        requestId = jsonObject.optString("request_id", "");

        if (this.isTop)
            parseTopBotData(jsonObject);
        else
            parseTopBotDataBot(jsonObject);
    }

    // 顶部：推荐列表与广告列表分开存放，广告最多12条
    private void parseTopBotData(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32421, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        JSONObject allProducts = jsonObject.optJSONObject("products");
        if (null == allProducts || JSONObject.NULL.equals(allProducts))
            return;
        // Recommendations get type 1 on their first item and ads get type 3 on theirs; the second
        // item of each list gets 2.
        addProducts(allProducts, "reco_list", 1, products, this.recoTitle, this.requestId);
        addProducts2Ad(allProducts, "ad_list", 3, adList, "推广商品", 12);
    }


    // 底部：推荐与广告都加入产品列表
    private void parseTopBotDataBot(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32420, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        JSONObject allProducts = jsonObject.optJSONObject("products");
        if (null == allProducts || JSONObject.NULL.equals(allProducts))
            return;
        addProducts(allProducts, "reco_list", 4, products, this.recoTitle, this.requestId);
        // Ads are appended after recommendations in the same list, so the list holds reco items
        // first and then ad items, each numbered from its own index 0.
        addProducts(allProducts, "ad_list", 3, products, "推广商品", this.requestId);
    }

    private static void addProducts2Ad(JSONObject allProducts, String jsonKey, int productType, List<BaseProductInfo> target, String logger, int totalSize) {
        if (PatchProxy.proxy(new Object[]{allProducts, jsonKey, new Integer(productType), target, logger, new Integer(totalSize)}, null, patchRedirect, true, 32423, new Class[]{JSONObject.class, String.class, Integer.TYPE, List.class, String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        JSONArray ja = allProducts.optJSONArray(jsonKey);
        if (null == ja || JSONObject.NULL.equals(ja) || ja.length() == 0)
            return;
        // The cap counts array positions, not added items: with 15 ads, positions 0 to 11 are
        // read, and a non-object among them still uses one of the 12 slots.
        for (int i = 0, size = ja.length(); i < size && i < totalSize; i++) {
            // Each element is parsed in its own try, so any Throwable skips only that element and
            // the rest still load.
            try {
                JSONObject json = ja.optJSONObject(i);
                if (JSONObject.NULL.equals(json) || null == json)
                    continue;
                BaseProductInfo product = new BaseProductInfo();
                product.id = json.optString("product_id");
                product.name = json.optString("name");
                product.image_url = json.optString("image_url");
                product.setPrice(json.optString("price"));
                product.adv_id = json.optString("ad_id");
                product.adv_url = json.optString("callback_url");
                product.logger_for_product = logger;
                product.is_phone_price = json.optBoolean("is_phone_price");
                // shop_id defaults to 9999999 when absent, and review_count is read twice, once as
                // an int and once as a string.
                product.shop_id = json.optInt("shop_id", 9999999);
                product.authorname = json.optString("author_name", "");
                product.total_review_count = json.optInt("review_count");
                product.subtitle = json.optString("subtitle", "");
                product.review_count = json.optString("review_count");
                // Only positions 0 and 1 get a type code; later items keep whatever default
                // BaseProductInfo gives.
                if (i == 0)
                    product.productTopBotType = productType;
                else if (i == 1)
                    product.productTopBotType = 2;
                target.add(product);
            } catch (Throwable e) {
                // 单条解析失败时跳过
            }
        }

    }

    private static void addProducts(JSONObject allProducts, String jsonKey, int topBotType, List<BaseProductInfo> target, String referAndLogger, String requestId) {
        if (PatchProxy.proxy(new Object[]{allProducts, jsonKey, new Integer(topBotType), target, referAndLogger, requestId}, null, patchRedirect, true, 32422, new Class[]{JSONObject.class, String.class, Integer.TYPE, List.class, String.class, String.class}, Void.TYPE).isSupported)

            return;
        JSONArray ja = allProducts.optJSONArray(jsonKey);
        if (null == ja || JSONObject.NULL.equals(ja) || ja.length() == 0)
            return;
        // Unlike addProducts2Ad there is no cap, and each product also records its array index and
        // the request id.
        for (int i = 0, size = ja.length(); i < size; i++) {
            try {
                JSONObject json = ja.optJSONObject(i);
                if (JSONObject.NULL.equals(json) || null == json)
                    continue;
                BaseProductInfo product = new BaseProductInfo();
                product.id = json.optString("product_id");
                product.name = json.optString("name");
                product.image_url = json.optString("image_url");
                product.setPrice(json.optString("price"));
                product.adv_id = json.optString("ad_id");
                product.adv_url = json.optString("callback_url");
                product.logger_for_product = referAndLogger;
                product.is_phone_price = json.optBoolean("is_phone_price");
                product.shop_id = json.optInt("shop_id", 9999999);
                product.authorname = json.optString("author_name", "");
                product.total_review_count = json.optInt("review_count");
                product.subtitle = json.optString("subtitle", "");
                product.review_count = json.optString("review_count");
                if (i == 0)
                    product.productTopBotType = topBotType;
                else if (i == 1)
                    product.productTopBotType = 2;
                // itemPosition is the index in the source array, so a skipped non-object leaves a
                // gap; for example, positions 0 and 2 remain if element 1 was skipped.
                product.itemPosition = i;
                product.requestId = requestId;
                target.add(product);
            } catch (Throwable e) {
                // 单条解析失败时跳过
            }
        }
    }
}
