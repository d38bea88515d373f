/*
 * Requests one page of a category listing ("list_category") for a category id and parses two
 * optional arrays of the reply, subcategories and products, into GuanInfo lists. setPage must be
 * called before request to ask for a page other than 0, because the page is read only while the
 * parameters are built. A list is replaced by a fresh one only when its array in the reply is
 * non-empty. Otherwise it keeps its earlier value, which is null if nothing has been parsed yet,
 * so callers of getCategories and getProducts must handle null.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String categoryId;

    /**
     * Null until a reply carries a non-empty "categories" array.
     */
    private List<GuanInfo> categories;

    private List<GuanInfo> products;

    /**
     * 页码
     */
    private int page;

    public CategoryListRequest(Context context, String categoryId) {
        super(context);
        this.categoryId = categoryId;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When a Robust patch handles this method, the patched version runs instead of this body.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32479, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("action", "list_category");

        // 是否加载广告
        params.put("loadad", "0");

        // 图片尺寸
        params.put("img_size", "b");

        // 每页个数
        params.put("page_size", "10");

        params.put("issanheyi", "1");

        params.put("cid", categoryId);

        params.put("page", String.valueOf(page));
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32480, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (data == null) {
            return;
        }

        // parse categories
        JSONArray categories = data.optJSONArray("categories");

        // Only a non-empty array replaces the list; an absent or empty array leaves the previous
        // list, or null, in place.
        if (categories != null && categories.length() > 0) {
            this.categories = new ArrayList<GuanInfo>();

            int size = categories.length();
            for (int i = 0; i < size; i++) {
                JSONObject obj = categories.optJSONObject(i);
                // Entries that are not objects are skipped without leaving a gap in the list.
                if (obj != null && !JSONObject.NULL.equals(obj)) {
                    GuanInfo info = new GuanInfo();

                    // name
                    info.categoryName = obj.optString("Name");

                    // id
                    info.categoryId = obj.optString("ID");

                    this.categories.add(info);
                }
            }
        }

        // parse products
        JSONArray products = data.optJSONArray("products");
        if (products != null && products.length() > 0) {
            this.products = new ArrayList<GuanInfo>();

            int size = products.length();
            for (int i = 0; i < size; i++) {
                JSONObject obj = products.optJSONObject(i);
                if (obj != null && !JSONObject.NULL.equals(obj)) {
                    GuanInfo info = new GuanInfo();

                    // id
                    info.productId = obj.optString("id");
                    // name
                    info.productName = obj.optString("name", "");

                    // 店Id
                    info.shopId = obj.optString("shop_id");

                    // 价格
                    info.productPrice = obj.optString("price");

                    // 原价
                    info.originalPrice = obj.optString("original_price");

                    // 图片url
                    info.imgUrl = obj.optString("image_url");

                    // 是否是目录
                    info.isCatalogProduct = obj.optString("is_catalog_product");

                    // 加入购物车按钮是否有效
                    info.addCartEnabled = "1".equals(obj.optString("add_cart_button_enabled"));

                    // 作者
                    info.authorName = obj.optString("authorname", "");

                    // 出版商
                    info.publisher = obj.optString("publisher", "");

                    // 评论数
                    info.commentNum = obj.optString("total_review_count");

                    // 好评率
                    info.highCommonRate = obj.optString("high_common_rate");

                    // 是否是自营
                    info.isSelfSupport = "1".equals(obj.optString("show_dangdangsale"));
                    // 电子书价格
                    if("1".equals(obj.optString("has_ebook"))){
                        info.eBookPrice = obj.optString("ebook_dd_price");
                    }

                    // 标签
                    JSONArray tagArray = obj.optJSONArray("product_tags");
                    // When product_tags is missing or empty, tags keeps GuanInfo's initial value
                    // instead of becoming an empty list.
                    if(tagArray!=null && tagArray.length()>0){
                        int tagSize = tagArray.length();
                        List<ProductTag> tags = new ArrayList<ProductTag>();
                        for(int j=0;j<tagSize;j++){
                            JSONObject tagObj = tagArray.optJSONObject(j);
                            if (tagObj != null && !JSONObject.NULL.equals(tagObj)) {
                                ProductTag tag = new ProductTag();
                                tag.name = tagObj.optString("name");
                                // optInt yields 0 when type is missing or not numeric.
                                tag.type = tagObj.optInt("type");
                                tags.add(tag);
                            }
                        }
                        info.tags = tags;
                    }
                    this.products.add(info);
                }
            }
        }
    }

    /**
     * Affects only the next call to request; lists parsed earlier are not cleared.
     */
    public final void setPage(int page) {
        this.page = page;
    }

    public final List<GuanInfo> getCategories() {
        return categories;
    }

    /**
     * May be null; see the replacement rule in hanler.
     */
    public final List<GuanInfo> getProducts() {
        return products;
    }
}
