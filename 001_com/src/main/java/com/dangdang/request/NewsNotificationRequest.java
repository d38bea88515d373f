/*
 * One instance serves all three actions; before each request the caller sets the action and, as
 * needed, the switch act, news type and status. Only for news_notification_switch does hanler read
 * the switch state, taking it from data when present and from the top level otherwise.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 消息通知：取/设通知开关（news_notification_switch），取消息（news_notification_get），
 * 查未读（news_notification_check）。action 等参数由调用方在每次请求前设置，reset 清空。
 */
public class NewsNotificationRequest extends ApiRequest {
    private String action;
    private String switchAct;
    /**
     * -1 means unset: request sends news_type and status only when they are 0 or more.
     */
    private int newsType = -1;
    private int status = -1;
    private SwitchStatus switchStatus;

    public NewsNotificationRequest(Context context) {
        super(context);
    }

    /**
     * 清空上一次请求的参数和结果
     */
    public void reset() {
        // Without reset, a switchAct or status from an earlier call is sent again with the next
        // action.
        action = null;
        switchAct = null;
        newsType = -1;
        status = -1;
        switchStatus = null;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSwitchAct(String switchAct) {
        this.switchAct = switchAct;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SwitchStatus getSwitchStatus() {
        return switchStatus;
    }

    @Override
    public void request(Map<String, String> params) {
        // action is put without a check; it is the only key that is always sent.
        params.put("action", action);
        if (!TextUtils.isEmpty(switchAct)) {
            params.put("switch_act", switchAct);
        }
        if (newsType >= 0) {
            params.put("news_type", String.valueOf(newsType));
        }
        if (status >= 0) {
            params.put("status", String.valueOf(status));
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        // Answers to the get and check actions are not parsed here, and switchStatus keeps its
        // value.
        if (json == null || !"news_notification_switch".equals(action)) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        JSONObject source = data != null ? data : json;
        // A SwitchStatus is created only when at least one of the keys is present; otherwise the
        // previous value stays, which is null after reset.
        if (source.has("person") || source.has("public")) {
            switchStatus = new SwitchStatus();
            // A missing key counts as on: with only person 0 in the answer, person is false and
            // publicVisible is true.
            switchStatus.person = source.optInt("person", 1) == 1;
            switchStatus.publicVisible = source.optInt("public", 1) == 1;
        }
    }

    /**
     * 通知开关：个人消息、公共（系统）消息
     */
    public static class SwitchStatus {
        public boolean person;
        public boolean publicVisible;
    }
}
