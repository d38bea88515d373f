/*
 * Sends the task id and page source to the "member" controller's "t-finish" action, then reads the
 * reward amount, the reward description and a message from the response into fields for the
 * getters. The message starts as the top-level errorMsg and is overridden by data.message when the
 * data object has one.
 */
package com.dangdang.business.task.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reports a browsing task as finished (the pair of {@link TaskConfigRequest}, which asks for its
 * time) and reads the reward the server grants for it.
 */
public final class FinishTaskRequest extends ApiRequest2 {
    private final String taskId;
    private final String pageSource;
    private String rewardAmount;
    private String rewardDesc;
    private String message;

    public FinishTaskRequest(Context context, String taskId, String pageSource) {
        super(context);
        this.taskId = taskId;
        this.pageSource = pageSource;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("c", "member");
        params.put("a", "t-finish");
        params.put("t_id", taskId);
        params.put("page_source", pageSource);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // A null response leaves all three result fields null.
        if (json == null) {
            return;
        }
        // Example: {"errorMsg":"x"} with no data gives the message "x" and null reward fields.
        // Adding "data":{"message":"y"} changes the message to "y".
        message = json.optString("errorMsg", "");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // optString with no default returns "" for a missing key, so once data exists the
            // reward fields are "" rather than null.
            rewardAmount = data.optString("rewardAmount");
            rewardDesc = data.optString("rewardDesc");
            message = data.optString("message", message);
        }
    }

    public final String getRewardAmount() {
        return rewardAmount;
    }

    public final String getRewardDesc() {
        return rewardDesc;
    }

    public final String getMessage() {
        return message;
    }
}
