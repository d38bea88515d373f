/*
 * Gateway request that clears all messages. After the base handler runs, hanler keeps the
 * response's "msg" text so callers can read it through getMsg.
 */
package com.dangdang.buy2.messagecenter.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 清空全部消息
 */
public final class CleanAllMessageRequest extends ApiRequest {
    /**
     * Stays null until a response the helper accepts as non-empty has been handled.
     */
    private String msg;

    public CleanAllMessageRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        if (!CommonUtils.isNullJson(jsonObject)) {
            msg = jsonObject.optString("msg");
        }
    }

    public final String getMsg() {
        return msg;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // Fixed path; the params map is not used to build it.
        return "/mservice-web/messageFetch/cleanAllMessage?";
    }
}
