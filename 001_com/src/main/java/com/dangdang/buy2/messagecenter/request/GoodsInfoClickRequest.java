/*
 * Reports a click on a goods item to the gateway, sending as msgId the id given at construction.
 * The response only goes to the base handler, and nothing from it is kept.
 */
package com.dangdang.buy2.messagecenter.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品点击行为
 */
public final class GoodsInfoClickRequest extends ApiRequest {

    private String msgId;


    public GoodsInfoClickRequest(Context context, String id) {
        super(context);
        this.msgId = id;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        // Put after super.request, so this value replaces any msgId the base may have added to the
        // map.
        params.put("msgId", msgId);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-web/messageFetch/goodsInfoClick?";
    }

}
