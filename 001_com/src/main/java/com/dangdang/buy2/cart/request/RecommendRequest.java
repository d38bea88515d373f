/*
 * Fetches product recommendations for the cart and turns the data array into BaseProductInfo
 * objects with their tags. request adds the recommendation parameters for the given product id.
 * hanler records requestId and pageTrace, then builds one product per object entry and passes each
 * to parseTags. Callers read the results through the three getters after the response is handled.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecommendRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;

    public RecommendRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    private String productId;

    /**
     * 商品列表
     */
    private List<BaseProductInfo> products = new ArrayList();

    private String requestId;
    private String pageTrace;

    @Override
    public final void request(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9058, new Class[]{Map.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.request(params);
        // The c, a and source values select the cart recommendation call, and img_size asks for a
        // fixed image size.
        params.put("c", "recommend");
        params.put("a", "cart");
        params.put("source", "cart");
        params.put("productId", productId);
        params.put("img_size", "h");
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 9059, new Class[]{JSONObject.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }

        super.hanler(jsonObject);
        if (jsonObject == null) {
            return;
        }
        this.requestId = jsonObject.optString("request_id");
        // pageTrace defaults to "" when absent, whereas requestId comes from optString without a
        // fallback.
        this.pageTrace = jsonObject.optString("page_trace", "");
        JSONArray array = jsonObject.optJSONArray("data");
        // An empty or missing data array leaves products as it was, while requestId and pageTrace
        // are already updated.
        if (array == null || array.length() == 0) {
            return;
        }

        int size = array.length();
        for (int i = 0; i < size; i++) {
            JSONObject jsonProduct = array.optJSONObject(i);
            if (jsonProduct == null || JSONObject.NULL.equals(jsonProduct)) {
                continue;
            }

            BaseProductInfo product = new BaseProductInfo();
            product.id = jsonProduct.optString("product_id");
            product.name = jsonProduct.optString("name");
            product.price = jsonProduct.optString("price", "");
            product.image_url = jsonProduct.optString("image_url");
            // Missing values become shop_id -1, price "", and review_count 0.
            product.shop_id = jsonProduct.optInt("shop_id", -1);
            product.total_review_count = jsonProduct.optInt("review_count");
            product.adv_id = jsonProduct.optString("ad_id");
            product.adv_url = jsonProduct.optString("callback_url");
            product.label_promotion = jsonProduct.optString("promo_flag");
            // Each product keeps the response's requestId, so it can be traced on its own.
            product.requestId = requestId;
            product.atmosphere_image_small = jsonProduct.optString("atmosphere_image_56x56");
            product.atmosphere_image_big = jsonProduct.optString("atmosphere_image_180x180");
            product.itemTrace = jsonProduct.optString("item_trace");

            parseTags(product, jsonProduct);

            products.add(product);
        }//end for
    }   //end hanler()

    /**
     * 解析商品标签
     */
    private void parseTags(BaseProductInfo product, final JSONObject jsonProduct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product, jsonProduct}, this, patchRedirect, false, 9060, new Class[]{BaseProductInfo.class, JSONObject.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        if (JSONObject.NULL.equals(jsonProduct)) {
            return;
        }

        JSONArray jsonTags = jsonProduct.optJSONArray("productTags");
        // Without a productTags array, productTags on the product is left as it was rather than
        // set to an empty list.
        if (jsonTags == null || JSONObject.NULL.equals(jsonTags)) {
            return;
        }

        product.productTags = new ArrayList<ProductTag>();
        for (int i = 0; i < jsonTags.length(); ++i) {
            final JSONObject jsonTag = jsonTags.optJSONObject(i);
            // Entries that are not objects come back as null from optJSONObject, and NULL.equals
            // treats null as equal, so those entries are skipped.
            if (JSONObject.NULL.equals(jsonTag)) {
                continue;
            }

            ProductTag tag = new ProductTag();
            tag.name = jsonTag.optString("name");
            tag.type = jsonTag.optInt("type");
            product.productTags.add(tag);
        }
    }

    public final List<BaseProductInfo> getProducts() {
        return this.products;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getPageTrace() {
        return pageTrace;
    }
}
