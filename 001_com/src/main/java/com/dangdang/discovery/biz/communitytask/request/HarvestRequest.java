/*
 * Claims a task with a code and a task id by sending c=task, a=harvest-req, result_format=1, code
 * and task_id. hanler first records errorCode and errorMsg. When the reply holds a task object, it
 * then builds a TaskInfo from that object's toast and hasGetReward, adds a fixed share-button
 * label, and hands it to TaskEventDispatcher.handleTask.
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
 * @Description: 领取任务
 */
public final class HarvestRequest extends ApiRequest {
    /**
     * Claim code, sent as "code".
     */
    private String code;

    private String taskId;

    private String extra;

    /**
     * Both are set on every hanler run the patch guard does not take over; -1 and an empty string
     * stand for fields the reply lacks.
     */
    public int errorCode;
    public String errorMsg;

    public HarvestRequest(Context context, String code, String taskId, String extra) {
        super(context);
        this.mContext = context;
        this.code = code;
        this.taskId = taskId;
        this.extra = extra;
    }

    public void request(Map<String, String> mHeaderMap) {
        if (PatchProxy.proxy(new Object[]{mHeaderMap}, this, changeQuickRedirect, false, 26517, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        mHeaderMap.put("c", "task");
        mHeaderMap.put("a", "harvest-req");
        mHeaderMap.put("result_format", "1");
        mHeaderMap.put("code", code);
        mHeaderMap.put("task_id", taskId);
        super.request(mHeaderMap);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26518, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        errorCode = result.optInt("errorCode", -1);
        errorMsg = result.optString("errorMsg", "");

        JSONObject task = result.optJSONObject("task");
        // A TaskInfo is built only for a non-null task object, because NULL.equals(null) is true.
        if (!JSONObject.NULL.equals(task)) {
            TaskInfo taskSuccess = new TaskInfo();
            taskSuccess.toast = task.optString("toast");
            taskSuccess.buttonText = "分享我的领取码";
            // Only the string "1" counts as rewarded. optString turns a numeric 1 into "1" as
            // well, while a missing key gives "", which means not rewarded.
            taskSuccess.rewarded = TextUtils.equals(task.optString("hasGetReward"), "1") ? true : false;
            TaskEventDispatcher.getInstance().handleTask(taskSuccess);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
