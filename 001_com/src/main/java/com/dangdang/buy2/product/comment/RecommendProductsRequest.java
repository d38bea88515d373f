/*
 * Requests recommended products for one product and keeps the reply's request id and item list.
 * The constructor fixes the product id and source, and request adds the recommend action, falling
 * back to "product_prefer" when no source is given. hanler stores request_id and passes a fresh
 * list to RecommendRequest.parse together with the items key, a label string and that request id.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class RecommendProductsRequest extends ApiRequest {
    public static ChangeQuickRedirect changeRedirect;
    private String productId;
    private String source;
    /**
     * null until hanler runs; each hanler call replaces it with a new list.
     */
    private ArrayList<BaseProductInfo> items;
    private String requestId;

    public final ArrayList<BaseProductInfo> getItems(){
        return items;
    }

    public RecommendProductsRequest(Context context, String productId, String source) {
        super(context);
        this.productId = productId;
        this.source = source;
    }

    public final String getRequestId(){
        return requestId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeRedirect, false, 17939, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("c", "recommend");
        map.put("productId",productId);
        map.put("imgSize", "h");
        // Both a null and an empty source fall back to "product_prefer".
        if(TextUtils.isEmpty(source)){
            map.put("source", "product_prefer");
        }else{
            map.put("source", source);
        }
        map.put("a", "book-exchange-mall-of-product");
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeRedirect, false, 17940, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // request_id defaults to an empty string when absent.
        requestId = jsonObject.optString("request_id", "");
        items = new ArrayList<BaseProductInfo>();
        RecommendRequest.parse(jsonObject, "items", items, "图转百", requestId);
    }
}
