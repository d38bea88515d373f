/*
 * Fetches best-selling products for one or more categories and turns the content array of the
 * reply into ranked ProductItem4 entries with their tags. request sends the category ids with a
 * fixed image size, and adds the page number and page size only when they are non-empty.
 * setPageSize changes the page size before a request. hanler rebuilds items on each non-empty
 * response, and getItems returns that list.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;
import android.text.TextUtils;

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
 * 按分类获取畅销榜商品
 */
public final class TopSaleRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 分类id
     */
    private String categoryIds;

    /**
     * 请求的分页值
     */
    private String pageNo;
    /**
     * 分页大小
     */
    private String pageSize = "10";

    /**
     * 榜单推荐商品列表
     */
    private List<ProductItem4> items;

    public TopSaleRequest(Context context, String categoryIds) {
        super(context);
        this.categoryIds = categoryIds;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 13626, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "get_top_sale_by_cid");
        params.put("cids", categoryIds);
        params.put("img_size", "h");
        if (!TextUtils.isEmpty(pageNo)) {
            params.put("page_no", pageNo);
        }
        // Passing null or an empty string to setPageSize drops page_size from the request instead
        // of sending an empty value.
        if (!TextUtils.isEmpty(pageSize)) {
            params.put("page_size", pageSize);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13627, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray contentJSON = json.optJSONArray("content");
        // A missing or empty content array returns before items is replaced, so an earlier list,
        // or null before any parse, stays in place.
        if (isNullJSONArray(contentJSON)) {
            return;
        }
        items = new ArrayList<ProductItem4>();
        // 排名只按有效商品计数
        int rank = 0;
        int i = 0;
        int size = contentJSON.length();
        while (i < size) {
            JSONObject jsonObject = contentJSON.optJSONObject(i);
            if (isNullJSONObject(jsonObject)) {
                i++;
                continue;
            }
            ProductItem4 item = new ProductItem4();

            item.id = jsonObject.optString("product_id");
            item.productName = jsonObject.optString("product_name");
            item.imageUrl = jsonObject.optString("image_url");
            item.price = jsonObject.optString("price");
            item.originalPrice = jsonObject.optString("original_price");
            item.showPriceName = jsonObject.optString("show_price_name");
            item.ebookPrice = jsonObject.optString("ebook_price");
            item.atmosphereImage = jsonObject.optString("atmosphere_image_180x180");
            // rank is 0-based and read before the increment. For content [A, null, B], A gets 0
            // and B gets 1, because the null entry is skipped before this line.
            item.rank = rank++;

            // Tag标签
            JSONArray tagsJSON = jsonObject.optJSONArray("product_tags");
            // Entries without a non-empty product_tags array keep tags at its default; null tag
            // objects inside the array are skipped.
            if (!isNullJSONArray(tagsJSON)) {
                List<ProductTag> tags = new ArrayList<ProductTag>();
                for (int j = 0, tagCount = tagsJSON.length(); j < tagCount; j++) {
                    JSONObject tagJSON = tagsJSON.optJSONObject(j);
                    if (isNullJSONObject(tagJSON)) {
                        continue;
                    }
                    ProductTag tag = new ProductTag();
                    tag.name = tagJSON.optString("name");
                    // optInt gives 0 when the type is missing or not a number.
                    tag.type = tagJSON.optInt("type");
                    tags.add(tag);
                }
                item.tags = tags;
            }
            items.add(item);
            i++;
        }
    }

    public final List<ProductItem4> getItems() {
        return items;
    }

    public final void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
