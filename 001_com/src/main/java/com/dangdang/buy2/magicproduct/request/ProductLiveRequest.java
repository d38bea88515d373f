/*
 * Asks the server for live-stream info about one product. After the reply is handled, the stream
 * URL, channel id and detail URL are exposed as public fields. The product id is fixed at
 * construction.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品直播
 */
public final class ProductLiveRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;

    /**
     * These stay null until a reply with a usable data object is handled. From then on, a missing
     * key sets its field to "".
     */
    public String liveUrl;
    public String liveChannelId;
    public String liveDetailUrl;

    public ProductLiveRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public final void request(Map<String, String> reqParams) {
        if (PatchProxy.proxy(new Object[]{reqParams}, this, changeQuickRedirect, false, 19162, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(reqParams);
        reqParams.put("a", "get-product-live");
        reqParams.put("c", "product");
        reqParams.put("product_id", productId);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19163, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // When isNullJson reports data as absent or empty, the method returns and the live fields
        // keep their earlier values.
        if (isNullJson(data)) {//判空
            return;
        }
        liveUrl = data.optString("live_url");
        liveChannelId = data.optString("live_channel_id");
        liveDetailUrl = data.optString("live_detail_url");
    }
}
