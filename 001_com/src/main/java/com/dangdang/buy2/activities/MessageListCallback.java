package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.Message;
import com.dangdang.request.ApiRequest;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * news_notification_get has answered: its "data" rows (id, title, content, jump, template_id,
 * creation_date) replace the list; a failed answer leaves it empty.
 */
final class MessageListCallback implements ApiRequest.Callback {
    final MyMessageCenter center;

    MessageListCallback(MyMessageCenter center) {
        this.center = center;
    }

    @Override
    public void onFinished() {
        center.messages.clear();
        JSONObject response = center.requestLoader.getResponse();
        JSONArray rows = response == null ? null : response.optJSONArray("data");
        if (center.requestLoader.isSuccess() && rows != null) {
            Gson gson = new Gson();
            for (int i = 0; i < rows.length(); i++) {
                center.messages.add(gson.fromJson(rows.optJSONObject(i).toString(), Message.class));
            }
        }
        center.handler.sendEmptyMessage(1);
    }
}
