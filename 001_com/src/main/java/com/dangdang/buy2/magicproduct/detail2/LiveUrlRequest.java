/*
 * Asks the product API for a product's live-stream links: request adds the action, controller and
 * product id to the parameter map, and hanler copies three strings from the response's data object
 * into public fields for the caller to read once the call completes.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取直播间链接的请求
 */
public final class LiveUrlRequest extends ApiRequest {

    public static ChangeQuickRedirect changeRedirect;
    private String productId;
    public String liveUrl;
    public String liveChannelId;
    public String liveDetailUrl;

    public LiveUrlRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 16213, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "get-product-live");
        params.put("c", "product");
        params.put("product_id", productId);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 16214, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // If data is rejected here, the three public fields keep their prior values, which are
        // null unless an earlier response filled them.
        if (isNullJson(data)) {
            return;
        }
        // optString gives an empty string for a missing key, so a key absent from data becomes ""
        // rather than null.
        liveUrl = data.optString("live_url");
        liveChannelId = data.optString("live_channel_id");
        liveDetailUrl = data.optString("live_detail_url");
    }
}
