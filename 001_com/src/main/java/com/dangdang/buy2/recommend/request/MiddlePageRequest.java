/*
 * Builds the request for one page of related products for a given product, and parses the reply
 * into a list of RecommendProductItem plus a has-more flag. request adds the controller, action,
 * coupon-support flag, product id and page number on top of the base parameters. hanler reads
 * data.list and data.pageInfo. getProducts and getHasMore give meaningful values only after the
 * reply has been handled.
 */
package com.dangdang.buy2.recommend.request;

import android.content.Context;

import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 中间页--数据请求
 */
public final class MiddlePageRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String productId;
    private final int page;//分页
    private List<RecommendProductItem> products;//推荐商品列表
    private boolean hasMore = false;//是否有更多


    public MiddlePageRequest(Context context, String productId, int page) {
        super(context);
        this.productId = productId;
        this.page = page;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 22055, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, so any of the same keys it sets are overwritten by the
        // values put below.
        super.request(params);
        params.put("c", "feedlist");
        params.put("a", "middle-page");
        params.put("isSupportDiscountCoupon", "1");
        params.put("productId", this.productId);
        params.put("page", String.valueOf(this.page));
    }

    @Override
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 22056, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            JSONObject jsonDataObject = json.optJSONObject("data");
            // A missing or null data object leaves products null and hasMore false.
            if (!isNullJson(jsonDataObject)) {
                parseList(jsonDataObject.optJSONArray("list"));
                JSONObject jsonPageInfoObject = jsonDataObject.optJSONObject("pageInfo");
                // Without pageInfo, hasMore keeps its current value, which starts as false. Any
                // string other than "1", such as "true" or an empty string, makes it false.
                if (!isNullJson(jsonPageInfoObject)) {
                    //这里"1"代表true
                    this.hasMore = "1".equals(jsonPageInfoObject.optString("hasMore"));
                }
            }
        }
    }

    private void parseList(JSONArray array) {
        // products is replaced by a new list only when list is a non-null array. Entries that are
        // not objects are skipped, so an array of 5 with one null entry yields 4 items in their
        // original order.
        if (!PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 22057, new Class[]{JSONArray.class}, Void.TYPE).isSupported && !isNullJson(array)) {
            this.products = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObj = array.optJSONObject(i);
                if (!isNullJson(itemObj)) {
                    RecommendProductItem productItem = new RecommendProductItem();
                    productItem.parseProduct(itemObj);
                    this.products.add(productItem);
                }
            }
        }
    }

    @Override
    public final boolean isMasterGateway(Map<String, String> params) {
        return false;
    }

    public final List<RecommendProductItem> getProducts() {
        return this.products;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }
}
