/*
 * Requests product recommendations related to one product and keeps the parsed list and the
 * response's request id. request adds the recommendation parameters to the shared map, including a
 * source that has a default. hanler creates a new product list and lets RecommendRequest.parse
 * fill it from the items array, passing along the request id.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class MoreRecLoader extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String requestId;
    private ArrayList<BaseProductInfo> products;
    private String productId;
    private String source;

    /**
     * Null until the first response is handled, because the list is created only in hanler.
     */
    public final ArrayList<BaseProductInfo> getProducts() {
        return this.products;
    }

    public MoreRecLoader(Context context, String str, String source) {
        super(context);
        this.productId = str;
        this.source = source;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 21279, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, and the keys below are added to them or replace any key
        // of the same name.
        super.request(map);
        map.put("c", "recommend");
        map.put("productId", this.productId);
        map.put("imgSize", "h");
        // An empty or null source falls back to product_prefer.
        map.put("source", TextUtils.isEmpty(this.source) ? "product_prefer" : this.source);
        map.put("a", "book-exchange-mall-of-product");
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 21280, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // A missing request_id is stored as an empty string before it is passed to the parser.
        this.requestId = jSONObject.optString("request_id", "");
        // Each response starts a new list, so products from an earlier response are replaced
        // rather than merged.
        this.products = new ArrayList<>();
        RecommendRequest.parse(jSONObject, "items", this.products, "图转百", this.requestId);
    }
}
