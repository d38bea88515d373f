/*
 * Fetches hot group-buy products related to one product. setProductId must run before request,
 * since request sends the stored id. hanler then turns each object of data.groupProList into a
 * BaseProductInfo, and getGroupProducts returns that list.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.business.product.label.ProductTagParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询拼团热门商品的请求
 */
public final class GroupProductRequest extends ApiRequest2{

    public static ChangeQuickRedirect changeRedirect;

    /**
     * Null until a response with a non-empty groupProList is handled, so callers of
     * getGroupProducts must allow null. Each such response replaces the list rather than adding to
     * it.
     */
    private List<BaseProductInfo> groupProducts;
    private String productId;

    /**
     * 初始化GroupProductRequest
     */
    public GroupProductRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 19139, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        params.put("a", "product-activity-hot");
        params.put("c", "pintuan");
        // productId is whatever setProductId last stored, and null if it was never called.
        params.put("productId", productId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject dataJson) {
        if (PatchProxy.proxy(new Object[]{dataJson}, this, changeRedirect, false, 19140, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(dataJson);
        if (StringUtils.isEmptyObject(dataJson))
            return;

        final JSONObject data = dataJson.optJSONObject("data");
        if (StringUtils.isEmptyObject(data))
            return;
        final JSONArray groupProArray = data.optJSONArray("groupProList");
        if (StringUtils.isEmptyArray(groupProArray))
            return;

        // The list is created only after all three early returns pass, so a response with empty
        // data or an empty array leaves any earlier list untouched.
        groupProducts = new ArrayList<>();
        for (int i = 0; i < groupProArray.length(); i++) {
            JSONObject groupPro = groupProArray.optJSONObject(i);
            // Empty or non-object entries are skipped, so a groupProList of three entries with one
            // empty gives two products.
            if (StringUtils.isEmptyObject(groupPro))
                continue;

            final BaseProductInfo pro = new BaseProductInfo();
            pro.id = groupPro.optString("productId");
            pro.name = groupPro.optString("productName");
            pro.image_url = groupPro.optString("productImg");
            pro.price = groupPro.optString("showPrice");
            pro.linkUrl = groupPro.optString("linkUrl");
            pro.productTags = ProductTagParser.parseTags(groupPro, "proTags");

            groupProducts.add(pro);
        }
    }

    public final void setProductId(String id) {
        productId = id;
    }

    public final List<BaseProductInfo> getGroupProducts() {
        return this.groupProducts;
    }
}
