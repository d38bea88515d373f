/*
 * Submits a completed reading-plan task. request() sends the controller and action keys c and a
 * with the activity and task ids. getGatewayUrl() points the call at a fixed reading-plan path.
 * hanler() keeps the tips text from the response's data object for getMessage().
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 阅读计划-提交阅读任务
 */
public final class ReadingPlanTaskRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until a response carrying a data object is handled.
     */
    private String tips;
    private String activityId;
    private String taskId;

    public ReadingPlanTaskRequest(Context context, String activityId, String taskId) {
        super(context);
        this.activityId = activityId;
        this.taskId = taskId;
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32886, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(mParamMap);
        // This request names its target with c and a rather than the action key used elsewhere in
        // this package.
        mParamMap.put("c", "reading-plan");
        mParamMap.put("a", "task-complete");
        mParamMap.put("activity_id", activityId);
        mParamMap.put("task_id", taskId);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32887, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) return;
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (!isNullJson(data)) {
            // optString gives "" when data lacks tips, so getMessage() can return either null or
            // an empty string.
            tips = data.optString("tips");
        }
    }

    /**
     * The "tips" text of the last response, or null when none came.
     */
    public final String getMessage() {
        return tips;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> parameter) {
        // The parameter map is ignored; every instance uses this same path.
        return "/mapi7/reading-plan/index.php?";
    }
}
