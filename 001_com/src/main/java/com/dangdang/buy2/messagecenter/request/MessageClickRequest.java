/*
 * Reports a click on a message, sending the id and type given at construction. The response only
 * goes to the base handler, and nothing from it is kept.
 */
package com.dangdang.buy2.messagecenter.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 发生点击行为时调用
 */
public final class MessageClickRequest extends ApiRequest {

    private String msgId;
    private String type;


    public MessageClickRequest(Context context, String id, String type) {
        super(context);
        this.msgId = id;
        this.type = type;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        // Put after super.request, so these two entries overwrite any same-named ones the base may
        // have added.
        params.put("msgId", msgId);
        params.put("type", type);

    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-web/messageFetch/msgClick?";
    }

}
