/*
 * Fetches one page of messages. When the base response check passes, it parses the JSON into the
 * MessageList the caller supplied, filling that object in place.
 */
package com.dangdang.buy2.messagecenter.request;

import android.content.Context;

import com.dangdang.buy2.messagecenter.model.MessageList;
import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

public final class MessageListRequest extends ApiRequest {
    /**
     * Never changed in this class, so every request asks for the first page.
     */
    private int currentPage = 1;
    private MessageList messageList;

    public MessageListRequest(Context context, MessageList messageList) {
        super(context);
        this.messageList = messageList;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        // Page values are sent as strings, for example currentPage=1 and pageSize=10.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", "10");
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        // If the check fails, the list is left untouched.
        if (checkResponse()) {
            messageList.parseJson(jsonObject);

        }

    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-web/messageFetch/watchNewByTypeNew?";
    }
}
