/*
 * Requests a group banner of the given type for an order, and keeps the result and linkUrl strings
 * from a response that passes checkResponse.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * @description: 拼团行为diy banner图片的url
 */

public final class GroupBannerRequest extends ApiRequest {

    private String type;
    private String orderId;
    public String bannerLinkUrl;
    public String bannerResult;

    public GroupBannerRequest(Context context, String type) {
        super(context);
        this.type = type;
    }

    /**
     * Call before request, which reads orderId when it fills the parameters.
     */
    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("a", "get-group-banner");
        params.put("c", "mina");
        params.put("platform", "4");
        params.put("type",type);
        params.put("orderId", orderId);
    }

    @Override
    public final void hanler(JSONObject o) {
        super.hanler(o);
        // A response rejected by checkResponse leaves both public fields at their previous values.
        if(!checkResponse()){
            return;
        }
        bannerResult = o.optString("result");
        bannerLinkUrl = o.optString("linkUrl");

    }
}
