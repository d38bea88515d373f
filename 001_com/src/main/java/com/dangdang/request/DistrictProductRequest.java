/*
 * Fetches one page of district products for a city. The constructor fixes the city id and page
 * number, and request() fills the parameter map. hanler() reads max_page and then the products
 * array, turning each object entry into a Product with a single image. Products accumulate in one
 * list that getProducts() returns alongside getMaxPage().
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DistrictProductRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cityId;
    private int page;
    /**
     * Holds 1 until a response arrives; optInt gives 0 when max_page is absent, so such a response
     * sets this to 0.
     */
    private int maxPage = 1;
    private List<Product> products = new ArrayList<Product>();

    public DistrictProductRequest(Context context, String cityId, int page) {
        super(context);
        this.cityId = cityId;
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32884, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(mParamMap);
        mParamMap.put("action", "get_district_product");
        mParamMap.put("city_id", cityId);
        // The page goes as decimal text, e.g. 3 becomes "3".
        mParamMap.put("page", String.valueOf(page));
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32885, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(jsonObject);

        maxPage = jsonObject.optInt("max_page");

        JSONArray productsJsonArray = jsonObject.optJSONArray("products");
        // JSONObject.NULL.equals is also true for a plain null, so handling stops when products is
        // missing or is not an array, leaving the list as it was.
        if (JSONObject.NULL.equals(productsJsonArray)) {
            return;
        }

        JSONObject o;
        for (int i = 0, count = productsJsonArray.length(); i < count; i++) {
            o = productsJsonArray.optJSONObject(i);
            // Entries that are not objects are skipped rather than added empty.
            if (JSONObject.NULL.equals(o)) continue;
            Product product = new Product();
            product.id = o.optString("product_id");
            product.name = o.optString("product_name");
            product.shop_id = o.optString("shop_id");
            // The response's direct_price is what ends up in sale_price.
            product.sale_price = o.optString("direct_price");

            // The single image field is stored as a one-element list in bigImages.
            ArrayList<String> bigImages = new ArrayList<>();
            bigImages.add(o.optString("image"));
            product.bigImages = bigImages;
            // The list is never cleared, so a second response on the same instance appends to the
            // first.
            products.add(product);
        }
    }

    public final List<Product> getProducts() {
        return products;
    }

    public final int getMaxPage() {
        return maxPage;
    }

}
