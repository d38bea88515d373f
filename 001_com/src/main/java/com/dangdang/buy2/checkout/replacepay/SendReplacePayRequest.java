/*
 * Asks the server to create a pay-for-another link for the given order ids and keeps the share
 * data from the reply in public fields. request adds orderIds to the parameters, the gateway path
 * selects the send endpoint, and hanler copies six text fields from the data object. The send
 * callback and the image callback read these fields after the reply is handled.
 */
package com.dangdang.buy2.checkout.replacepay;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 生成代付链接请求
 */
public final class SendReplacePayRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderIds;

    public SendReplacePayRequest(Context context, String orderIds) {
        super(context);
        this.orderIds = orderIds;
    }
    /**
     * These fields stay null until a successful reply with a data object is handled; absent keys
     * then become empty strings.
     */
    public String requestId;
    public String shareTips;
    public String miniAppId;
    public String miniPageUrl;
    public String productImageUrl;
    public String h5Link;
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 8889, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("orderIds", orderIds);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 8890, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        if (checkResponse()) {
            JSONObject data = object.optJSONObject("data");
            // A good response without a data object leaves every field as it was.
            if (data != null) {
                requestId = data.optString("requestId");
                shareTips = data.optString("shareTips");
                // The reply keys are minaAppId and minaPageUrl, stored under the mini-prefixed
                // field names.
                miniAppId = data.optString("minaAppId");
                miniPageUrl = data.optString("minaPageUrl");
                productImageUrl = data.optString("productImageUrl");
                h5Link = data.optString("h5Link");
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/checkoutapi/payForAnother/send?";
    }
}
