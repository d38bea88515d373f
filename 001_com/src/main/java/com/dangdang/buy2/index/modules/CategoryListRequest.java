/*
 * Requests one page of a category listing and splits the reply into two ProductItem4 lists, one
 * for subcategories and one for products. request sends fixed paging and image options plus the
 * category id and the current page. hanler fills the categories list from "categories" and the
 * products list from "products", including an optional e-book price and product tags. setTabInfo
 * must be called before the response for subcategory items to carry the tab, and resetPage sets
 * the page number that the next request sends.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ProductItem4> categories, products;
    private String categoryId;
    /**
     * As an int field this starts at 0 until resetPage sets it to 1; request sends whatever value
     * it holds at that moment.
     */
    private int page;
    private IndexItem tabInfo;

    public CategoryListRequest(Context ctx, String categoryId) {
        super(ctx);
        this.categoryId = categoryId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 16610, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action","list_category");
        params.put("loadad", "0");
        params.put("img_size", "h");
        // Asks the service for ten entries per page.
        params.put("page_size", "10");
        params.put("issanheyi", "1");
        params.put("cid", categoryId);
        params.put("page", String.valueOf(page));
    }

    public final void resetPage() {
        page = 1;
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 16611, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(json);

        // Each list is rebuilt only when its array is present and non-empty, so a reply without
        // one keeps the list from an earlier reply.
        JSONArray array = json.optJSONArray("categories");
        if (!isNullJSONArray(array)) {
            categories = new ArrayList<>();
            int i = 0;
            int size = array.length();
            while (i < size) {
                JSONObject jo = array.optJSONObject(i);
                // Null entries move the index on before continuing; without that step the while
                // loop would keep reading the same index.
                if (isNullJSONObject(jo)) {
                    ++i;
                    continue;
                }
                ProductItem4 item = new ProductItem4();
                item.tabInfo = tabInfo;
                // Subcategories reuse ProductItem4, with the "Name" key stored as name and the
                // "ID" key stored as path, and only these items receive tabInfo.
                item.name = jo.optString("Name");
                item.path = jo.optString("ID");
                categories.add(item);
                ++i;
            }
        }
        array = json.optJSONArray("products");

        if (!isNullJSONArray(array)) {
            products = new ArrayList<>();
            int i = 0;
            int size = array.length();
            while (i < size) {
                JSONObject jo = array.optJSONObject(i);
                if (isNullJSONObject(jo)) {
                    ++i;
                    continue;
                }

                ProductItem4 item = new ProductItem4();
                item.productId = jo.optString("id");
                item.productName = jo.optString("name", "");
                item.price = jo.optString("price");
                item.originalPrice = jo.optString("original_price");
                item.imageUrl = jo.optString("image_url");
                item.author = jo.optString("authorname", "");
                item.publisher = jo.optString("publisher", "");
                item.reviewCount = jo.optString("total_review_count");
                item.goodReviewRate = jo.optString("high_common_rate");

                item.atmosphereImage = jo.optString("atmosphere_image_180x180");

                // The e-book price is read only when has_ebook is exactly "1"; otherwise
                // ebookPrice keeps its default.
                if ("1".equals(jo.optString("has_ebook"))) {
                    item.ebookPrice = jo.optString("ebook_dd_price");
                }

                JSONArray tags = jo.optJSONArray("product_tags");
                // A product without tags is added with tags left at its default, and the loop
                // moves to the next entry.
                if (isNullJSONArray(tags)) {
                    products.add(item);
                    ++i;
                    continue;
                }
                int s = tags.length();
                // Tags are collected for each product and null entries are skipped; type uses
                // optInt, so a missing or non-numeric type gives 0.
                List<ProductTag> list = new ArrayList<>();
                int is = 0;
                while (is < s) {
                    JSONObject tagJson = tags.optJSONObject(is);
                    if (isNullJSONObject(tagJson)) {
                        ++is;
                        continue;
                    }
                    ProductTag p = new ProductTag();
                    p.name = tagJson.optString("name");
                    p.type = tagJson.optInt("type");
                    list.add(p);
                    ++is;
                }
                // Even when every tag entry was null, the item gets an empty list here rather than
                // keeping the default.
                item.tags = list;
                products.add(item);
                ++i;
            }
        }
    }

    public final void setTabInfo(IndexItem tabInfo) {
        this.tabInfo = tabInfo;
    }

    public final List<ProductItem4> getCategories() {
        return categories;
    }

    public final List<ProductItem4> getProducts() {
        return products;
    }

}
