package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.PushMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The push poll's query (DDMsgBackgroundService): the messages waiting for the customer the environment names, each
 * shown as a notification that opens its page.
 */
public final class PushMessageRequest extends ApiRequest {
    private final String environment;
    private final List<PushMessage> pushMessages = new ArrayList<PushMessage>();

    public PushMessageRequest(Context context, String environment) {
        super(context);
        this.environment = environment;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_push_message");
        params.put("cust_id", environment);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        super.hanler(response);
        JSONArray list = response.optJSONArray("data");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            PushMessage message = new PushMessage(0);
            message.id = item.optString("id");
            message.title = item.optString("title");
            message.content = item.optString("content");
            message.goto_page = item.optString("goto_page");
            message.gotoPage = message.goto_page;
            pushMessages.add(message);
        }
    }

    public final List<PushMessage> getPushMessages() {
        return pushMessages;
    }

    /** The answer as the server sent it (shown on debug builds). */
    public final String getResponseText() {
        return String.valueOf(getResponse());
    }
}
