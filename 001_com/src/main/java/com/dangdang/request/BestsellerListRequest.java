/*
 * Builds the bestseller-list query and turns its response into a list of NameOnListProduct items.
 * Callers set the public filter fields and page, and usually call resetPageSize first, because
 * pageSize stays 0 until then. request copies these values into the parameter map along with fixed
 * action, time-range and image-size values, then passes the map to super.request. hanler refills
 * products from the response's "list" array, and getProducts returns that same list object.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo.NameOnListProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 畅销榜 API
 */
public final class BestsellerListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    ArrayList<NameOnListProduct> products = new ArrayList<NameOnListProduct>();

    private int page;
    private int pageSize;
    public String catPath;
    public String method;
    public String minPrice;
    public String maxPrice;
    public boolean enabled;

    public BestsellerListRequest(Context context) {
        super(context);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void resetPageSize() {
        this.pageSize = 20;
    }

    @Override
    public void request(Map<String, String> map) {
        // If the patch proxy reports the call as handled, nothing below runs. Otherwise every
        // entry is put before the map reaches super.request.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 32669, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "list_bastsell");
        map.put("time_region", "recent7");
        map.put("img_size", "h");

        map.put("catPath", catPath);
        map.put("method", method);
        map.put("min_prix", minPrice);
        map.put("max_prix", maxPrice);

        map.put("page_size", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));

        super.request(map);
    }

    public ArrayList<NameOnListProduct> getProducts() {
        return products;
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32670, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // Cleared first, so products only ever holds the latest response. An absent or empty
        // "list" leaves it empty. Entries that are not objects are skipped, so a 3-entry list with
        // one string yields 2 products.
        products.clear();
        JSONArray list = jsonObject.optJSONArray("list");

        if (list == null || list.length() <= 0) return;

        int length = list.length();
        for (int i = 0; i < length; i++) {

            JSONObject product = list.optJSONObject(i);
            if (product == null) continue;

            // This local shadows the field of the same name, which is why the add below goes
            // through this.products.
            NameOnListProduct products = new NameOnListProduct();
            String name = product.optString("name", "");
            String id = product.optString("product_id", "");
            String price = product.optString("ddprice", "");
            String imageUrl = product.optString("img_url", "");

            products.rank = product.optInt("rank", 0);

            products.image_url = imageUrl;
            products.id = id;
            products.name = name;
            products.setPrice(price);

            this.products.add(products);
        }
    }

}
