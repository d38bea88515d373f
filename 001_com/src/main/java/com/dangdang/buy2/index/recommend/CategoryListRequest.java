/*
 * Requests one page of a ranking category listing and parses two independent parts of the reply:
 * the sub-list categories and the products of the list. request sends the category id and current
 * page, together with fixed options such as a page size of ten. hanler rebuilds the categories and
 * products lists, each only when its array is present and non-empty. Category entries carry the
 * floor that setChannel holds at parse time, but product entries do not. resetPage sets the page
 * that the next request sends.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 排行榜分类列表
 */

public final class CategoryListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 分类id
     */
    private String categoryId;

    /**
     * 请求的分页值
     */
    private int page;

    /**
     * 所有Tag标签所属的楼层
     */
    private FloorNode channel;

    /**
     * 榜单分类列表
     */
    private List<ProductItem4> categories;

    /**
     * 标签对应的榜单数据
     */
    private List<ProductItem4> products;

    public CategoryListRequest(Context context, String categoryID) {
        super(context);
        this.categoryId = categoryID;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 13621, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "list_category");
        params.put("loadad", "0");
        params.put("img_size", "h");
        params.put("page_size", "10");
        params.put("issanheyi", "1");
        params.put("cid", categoryId);
        // page is 0 until resetPage is called, so a request built before that sends page=0; after
        // resetPage it sends page=1.
        params.put("page", String.valueOf(page));
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13622, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // 子榜单
        JSONArray categoryArray = json.optJSONArray("categories");
        // If the categories array is missing or empty, categories keeps its previous value, which
        // is null before the first parse; products below follows the same rule.
        if (!isNullJSONArray(categoryArray)) {
            categories = new ArrayList<ProductItem4>();
            int i = 0;
            int size = categoryArray.length();
            while (i < size) {
                JSONObject jsonObject = categoryArray.optJSONObject(i);
                if (isNullJSONObject(jsonObject)) {
                    // Null entries are skipped, so the list can be shorter than the array; the
                    // index must still advance here or the loop would never end.
                    i++;
                    continue;
                }
                ProductItem4 item = new ProductItem4();
                item.floor = channel;
                item.name = jsonObject.optString("Name");
                // Category entries use the capitalised keys Name and ID, and the ID is stored in
                // path rather than id.
                item.path = jsonObject.optString("ID");
                categories.add(item);
                i++;
            }
        }

        // 榜单商品
        JSONArray productArray = json.optJSONArray("products");
        if (!isNullJSONArray(productArray)) {
            products = new ArrayList<ProductItem4>();
            int i = 0;
            int size = productArray.length();
            while (i < size) {
                JSONObject jsonObject = productArray.optJSONObject(i);
                if (isNullJSONObject(jsonObject)) {
                    i++;
                    continue;
                }
                ProductItem4 item = new ProductItem4();
                item.id = jsonObject.optString("id");
                item.productName = jsonObject.optString("name", "");
                item.price = jsonObject.optString("price");
                item.originalPrice = jsonObject.optString("original_price");
                item.imageUrl = jsonObject.optString("image_url");
                item.authorName = jsonObject.optString("authorname", "");
                item.publisher = jsonObject.optString("publisher", "");
                item.totalReviewCount = jsonObject.optString("total_review_count");
                item.highCommonRate = jsonObject.optString("high_common_rate");
                item.atmosphereImage = jsonObject.optString("atmosphere_image_180x180");
                // The ebook price is read only when has_ebook is exactly the string "1"; otherwise
                // ebookPrice keeps its default.
                if ("1".equals(jsonObject.optString("has_ebook"))) {
                    item.ebookPrice = jsonObject.optString("ebook_dd_price");
                }
                // Tag标签
                JSONArray tagsJSON = jsonObject.optJSONArray("product_tags");
                // tags is assigned only when product_tags is a non-empty array; an array whose
                // entries are all null still gives an empty list rather than leaving tags
                // untouched.
                if (!isNullJSONArray(tagsJSON)) {
                    int tagCount = tagsJSON.length();
                    List<ProductTag> tagList = new ArrayList<ProductTag>();
                    for (int ii = 0; ii < tagCount; ii++) {
                        JSONObject object = tagsJSON.optJSONObject(ii);
                        if (!isNullJSONObject(object)) {
                            ProductTag tag = new ProductTag();
                            tag.name = object.optString("name");
                            // optInt yields 0 when type is missing or not numeric.
                            tag.type = object.optInt("type");
                            tagList.add(tag);
                        }
                    }
                    item.tags = tagList;
                }
                products.add(item);
                i++;
            }
        }
    }

    public final void resetPage() {
        page = 1;
    }

    public final void setChannel(FloorNode channel) {
        this.channel = channel;
    }

    public final List<ProductItem4> getCategories() {
        return categories;
    }

    public final List<ProductItem4> getProducts() {
        return products;
    }

}
