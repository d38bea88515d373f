package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.TaskDetail;

import org.json.JSONObject;

import java.util.Map;

/**
 * 任务详情: one ingot task (name, picture, description, reward, the link it leads to) and, for the sign
 * task, the signed-in user's sign status.
 */
public final class TaskDetailRequest extends ApiRequest {
    private final String taskId;
    private TaskDetail taskDetail = new TaskDetail();

    public TaskDetailRequest(Context context, String taskId) {
        super(context);
        this.taskId = taskId;
    }

    /** The detail last parsed; an empty detail until an answer has come. */
    public final TaskDetail getTaskDetail() {
        return taskDetail;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_task_detail");
        params.put("task_id", taskId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        JSONObject task = json == null ? null : json.optJSONObject("task");
        if (task == null) {
            return;
        }
        TaskDetail detail = new TaskDetail();
        detail.setTid(task.optString("tid"));
        detail.name = task.optString("name");
        detail.img_url = task.optString("img_url");
        detail.reward = task.optString("reward");
        detail.action = task.optString("action");
        detail.taskDesc = task.optString("task_desc");
        JSONObject status = task.optJSONObject("sign_status");
        if (status != null) {
            detail.setTaskSignStatus(TaskSignRequest.parseStatus(status));
        }
        taskDetail = detail;
    }
}
