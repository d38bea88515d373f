/*
 * Fetches tags for a set of products: request adds the get-product-tags action, the product
 * controller and the productIds string after the base parameters, and hanler keeps the response's
 * data object for getProductTags when checkResponse passes. Until such a response arrives,
 * getProductTags returns null.
 */
package com.dangdang.buy2.legend.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ProductTagsRequest extends ApiRequest {
    private JSONObject productTags;
    public static ChangeQuickRedirect patchRedirect;
    private String productIds;

    public ProductTagsRequest(Context context, String productIds) {
        super(context);
        this.productIds = productIds;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14156, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("a", "get-product-tags");
        map.put("c", "product");
        map.put("productIds", this.productIds);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 14157, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // A failed check leaves productTags unchanged, so earlier data or null remains.
        if (checkResponse()) {
            this.productTags = response.optJSONObject("data");
        }
    }

    public final JSONObject getProductTags() {
        return this.productTags;
    }
}
