/*
 * Fetches the subscribable push topics with get_message_topics and keeps the non-empty ones as
 * strings in topics.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 取推送可订阅的消息主题列表
 */
public class MessageTopicsRequest extends ApiRequest {
    public List<String> topics = new ArrayList<String>();

    public MessageTopicsRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "get_message_topics");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        // Reset before the null check, so a null answer empties the list.
        topics = new ArrayList<String>();
        if (json == null) {
            return;
        }
        JSONArray array = json.optJSONArray("topics");
        // The topics array is looked for at the top level first and then under data.
        if (array == null) {
            JSONObject data = json.optJSONObject("data");
            array = data == null ? null : data.optJSONArray("topics");
        }
        for (int i = 0; array != null && i < array.length(); i++) {
            String topic = array.optString(i);
            // Empty strings are skipped, so the list holds only names with text.
            if (topic != null && topic.length() > 0) {
                topics.add(topic);
            }
        }
    }
}
