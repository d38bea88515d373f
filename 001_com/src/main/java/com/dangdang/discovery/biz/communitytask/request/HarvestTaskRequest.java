/*
 * Completes a task by id by sending c=task, a=harvest-tasks, result_format=1 and task_id. hanler
 * works in the opposite order to HarvestRequest. It first passes a TaskInfo, built from the task
 * object's toast and hasGetReward with buttonText left unset, to TaskEventDispatcher.handleTask.
 * Only then does it fill errorCode and errorMsg, so the dispatcher runs before those fields
 * change.
 */
package com.dangdang.discovery.biz.communitytask.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.business.task.communitytask.TaskInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 完成任务
 */
public final class HarvestTaskRequest extends ApiRequest {
    private Context context;
    /**
     * Sent as "task_id", passed through unchanged.
     */
    private String taskId;
    public int errorCode;
    public String errorMsg;

    private String extra;

    public HarvestTaskRequest(Context context, String taskId, String extra) {
        super(context);
        this.context = context;
        this.taskId = taskId;
        this.extra = extra;
    }

    public void request(Map<String, String> mHeaderMap) {
        if (PatchProxy.proxy(new Object[]{mHeaderMap}, this, changeQuickRedirect, false, 26515, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        mHeaderMap.put("c", "task");
        mHeaderMap.put("a", "harvest-tasks");
        mHeaderMap.put("result_format", "1");
        mHeaderMap.put("task_id", taskId);
        super.request(mHeaderMap);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26516, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        JSONObject task = result.optJSONObject("task");
        // Skipped when "task" is absent or not a JSON object, since optJSONObject then yields null
        // and NULL.equals(null) is true.
        if (!JSONObject.NULL.equals(task)) {
            TaskInfo taskSuccess = new TaskInfo();
            taskSuccess.toast = task.optString("toast");
            // True only when hasGetReward reads as "1"; for example, "0" or a missing field gives
            // false.
            taskSuccess.rewarded = TextUtils.equals(task.optString("hasGetReward"), "1") ? true : false;
            TaskEventDispatcher.getInstance().handleTask(taskSuccess);
        }
        // The defaults -1 and "" mark fields the reply does not contain.
        errorCode = result.optInt("errorCode", -1);
        errorMsg = result.optString("errorMsg", "");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
