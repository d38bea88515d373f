/*
 * Request for the best-selling products in the given categories. request sets the action name,
 * category ids and image size, and adds the paging parameters only when they are non-empty. hanler
 * turns the "content" array into ProductItem4 items with names, prices, images, tags and a running
 * position. getProducts returns the list from the last parse that found a content array.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;
import android.text.TextUtils;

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

/**
 * @Description: 按分类获取畅销商品
 */
public final class TopSaleRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;

    private String categoryIds;
    /**
     * Sent as page_size unless setPageSize sets it to null or empty, in which case the parameter
     * is left out.
     */
    private String pageSize = "10";
    private String pageNo;

    /**
     * Stays null until hanler parses a response with a content array. getProducts returns it
     * directly, so callers must handle null.
     */
    private List<ProductItem4> products;

    public TopSaleRequest(Context context, String categoryId) {
        super(context);
        this.categoryIds = categoryId;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, quickRedirect, false, 16615, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(param);
        param.put("action", "get_top_sale_by_cid");
        param.put("cids", categoryIds);
        param.put("img_size", "h");
        // Paging values go into the request only when they are non-empty, so the server defaults
        // apply otherwise.
        if (!TextUtils.isEmpty(pageNo)) {
            param.put("page_no", pageNo);
        }
        if (!TextUtils.isEmpty(pageSize)) {
            param.put("page_size", pageSize);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16616, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray jsonArray = json.optJSONArray("content");
        // Returning here keeps the list from the previous successful parse, or null if none has
        // happened.
        if (isNullJSONArray(jsonArray)) return;
        //初始化
        products = new ArrayList<>();
        ProductItem4 item;
        JSONObject jsonObject;
        int length = jsonArray.length();
        // Counts only the items actually built, so positions stay contiguous: entries [obj, null,
        // obj] get positions 0 and 1.
        int i = 0;
        for (int j = 0; j < length; j++) {
            jsonObject = jsonArray.optJSONObject(j);
            if (isNullJSONObject(jsonObject)) {
                continue;
            }
            item = new ProductItem4();
            //商品ID
            item.productId = jsonObject.optString("product_id");
            //商品名称
            item.productName = jsonObject.optString("product_name");
            //商品图片
            item.imageUrl = jsonObject.optString("image_url");
            //售价
            item.price = jsonObject.optString("price");
            //定价
            item.originalPrice = jsonObject.optString("original_price");
            //售价类型
            item.showPriceName = jsonObject.optString("show_price_name");
            //电子书价格
            item.ebookPrice = jsonObject.optString("ebook_price");
            //180*180大气图
            item.atmosphereImage = jsonObject.optString("atmosphere_image_180x180");


            //位置
            item.position = i++;

            //产品标签
            JSONArray tagsJson = jsonObject.optJSONArray("product_tags");
            // Without a tag array, productTags is left at its default. If every entry in a present
            // array is null, the result is an empty list.
            if (!isNullJSONArray(tagsJson)) {
                int tagSize = tagsJson.length();
                List<ProductTag> tags = new ArrayList<>();
                JSONObject tagJson = null;
                ProductTag productTag = null;
                for (int k = 0; k < tagSize; k++) {
                    tagJson = tagsJson.optJSONObject(k);
                    if (isNullJSONObject(tagJson)) continue;
                    productTag = new ProductTag();
                    productTag.name = tagJson.optString("name");
                    productTag.type = tagJson.optInt("type");
                    tags.add(productTag);
                }
                item.productTags = tags;
            }

            products.add(item);
        }
    }

    public final List<ProductItem4> getProducts() {
        return products;
    }

    /**
     * Passing null or an empty string makes request omit page_size.
     */
    public final void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
