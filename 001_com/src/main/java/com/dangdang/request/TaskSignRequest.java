package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.TaskSignStatus;

import org.json.JSONObject;

import java.util.Map;

/**
 * 签到: with sign set, signs the signed-in user in for today; without, only reads the user's sign
 * status (signed today, today's and the last reward, the user's ingot count).
 */
public final class TaskSignRequest extends ApiRequest {
    private final boolean sign;
    private TaskSignStatus signStatus = new TaskSignStatus();

    public TaskSignRequest(Context context, boolean sign) {
        super(context);
        this.sign = sign;
    }

    /** The status last parsed; an empty status until an answer has come. */
    public final TaskSignStatus getSignStatus() {
        return signStatus;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "task_sign");
        params.put("sign", sign ? "1" : "0");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        JSONObject status = json == null ? null : json.optJSONObject("sign_status");
        if (status != null) {
            signStatus = parseStatus(status);
        }
    }

    static TaskSignStatus parseStatus(JSONObject json) {
        TaskSignStatus status = new TaskSignStatus();
        status.isSigned = json.optInt("is_signed") == 1;
        status.reward = json.optInt("reward");
        status.lastReward = json.optInt("last_reward");
        status.userNickname = json.optString("user_nickname");
        status.userIngotCount = json.optString("user_ingot_count");
        return status;
    }
}
