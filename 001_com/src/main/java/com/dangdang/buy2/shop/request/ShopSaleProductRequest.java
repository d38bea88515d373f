/*
 * Fetches a shop's top-selling products as a single search page. request asks the search action
 * for products with sort_type sale and page_size 10. hanler rebuilds the public products list from
 * the response, adding one SearchProductItem per product object. parseSearchProductItem copies the
 * product fields as strings or ints and appends any product tags.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.search.SearchProductItem;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopSaleProductRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String shopId;
    /**
     * Created in the constructor and cleared on each non-null response, so after such a response
     * it holds only that response's products.
     */
    public ArrayList<SearchProductItem> products;

    public ShopSaleProductRequest(Context context, String shopId) {
        super(context);
        products = new ArrayList();
        this.shopId = shopId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 23489, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "shop_search");
        params.put("shop_id", shopId);
        params.put("img_size", "e");
        params.put("sort_type", "sale");
        // The size is fixed at 10, and this class sends no page number.
        params.put("page_size", "10");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23490, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // A null response returns before the clear, so the previous products are kept.
        if (isNullJSONObject(json)) {
            return;
        }
        
        // The list is cleared before the products array is checked, so a response without products
        // leaves the list empty.
        this.products.clear();
        JSONArray objArray = json.optJSONArray("products");
        if (isNullJSONArray(objArray)) {
            return;
        }

        // Entries that are not objects are skipped, so the list can be shorter than the array.
        for (int i = 0, size = objArray.length(); i < size; i++) {
            JSONObject obj = objArray.optJSONObject(i);
            if (isNullJSONObject(obj)) {
                continue;
            }
            this.products.add(parseSearchProductItem(obj));
        }

    }

    /**
     * Builds one SearchProductItem. Stock, review count, score and price are kept as the strings
     * read, and missing keys give empty strings or 0 instead of exceptions.
     */
    private SearchProductItem parseSearchProductItem(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 23491, new Class[]{JSONObject.class}, SearchProductItem.class);
        if (result.isSupported) {
            return (SearchProductItem) result.result;
        }
        SearchProductItem itemSearch = new SearchProductItem();
        itemSearch.traceId = obj.optString("trace_id");
        itemSearch.productId = obj.optString("product_id");
        itemSearch.stock = obj.optString("stock");
        itemSearch.totalReviewCount = obj.optString("total_review_count");
        itemSearch.score = obj.optString("score");
        itemSearch.productName = obj.optString("product_name");
        itemSearch.promotype = obj.optString("promotype");
        itemSearch.shopId = obj.optString("shop_id");
        itemSearch.price = obj.optString("price");
        itemSearch.imageUrl = obj.optString("image_url");
        itemSearch.imageVersion = obj.optString("image_version");
        itemSearch.imageUrl = obj.optString("image_url");
        itemSearch.exclusiveReducedPrice = obj.optString("exclusive_reduced_price");
        itemSearch.labelType = obj.optString("label_type");
        itemSearch.labelTypeId = obj.optString("label_type_id");
        itemSearch.isCatalogProduct = obj.optInt("is_catalog_product");
        itemSearch.addCartButtonEnabled = obj.optInt("add_cart_button_enabled");
        itemSearch.atmosphereImage180x180 = obj.optString("atmosphere_image_180x180");
        itemSearch.atmosphereImage56x56 = obj.optString("atmosphere_image_56x56");
        JSONArray jar = obj.optJSONArray("product_tags");
        // Without a product_tags array, the item is returned with no tags. Otherwise each object
        // entry adds a ProductTag with its name and type, in array order.
        if (isNullJSONArray(jar)) {
            return itemSearch;
        }
        for (int i = 0, size = jar.length(); i < size; i++) {
            JSONObject data = jar.optJSONObject(i);
            if (isNullJSONObject(data)) {
                continue;
            }
            ProductTag tag = new ProductTag();
            tag.name = data.optString("name");
            tag.type = data.optInt("type");
            itemSearch.productTags.add(tag);
        }
        return itemSearch;
    }

}
