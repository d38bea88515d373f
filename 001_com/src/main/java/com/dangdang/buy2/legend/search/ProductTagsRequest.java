/*
 * Builds a product-tag request for a set of product IDs and keeps the data object from the reply.
 * request adds the action, controller and IDs after the base parameters. hanler stores data only
 * when checkResponse passes, so getData returns null until a successful response has been handled.
 */
package com.dangdang.buy2.legend.search;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取商品标签请求
 */
public final class ProductTagsRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    private String productIds;

    private JSONObject data;

    public ProductTagsRequest(Context context, String productIds) {
        super(context);
        this.productIds = productIds;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 17334, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // These keys are put after super.request, so they replace any same-named values the base
        // class added.
        params.put("a", "get-product-tags");
        params.put("c", "product");
        params.put("productIds", productIds);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 17335, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);

        if (checkResponse()) {
            data = json.optJSONObject("data");
        }
    }

    public JSONObject getData() {
        return data;
    }
}
