/*
 * Fetches the user's ingot tasks with the action get_task_list and maps the "task_list" array into
 * TaskInfo entries. The entries are built in a local list, and that list replaces taskList only
 * once the whole array has been read.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.TaskInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的任务: the ingot tasks (id, name, picture, reward) and whether the signed-in user did today's sign-in.
 */
public final class TaskListRequest extends ApiRequest {
    private List<TaskInfo> taskList = new ArrayList<TaskInfo>();

    public TaskListRequest(Context context) {
        super(context);
    }

    /** The tasks last parsed; empty until an answer has come. */
    public final List<TaskInfo> getTaskList() {
        return taskList;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_task_list");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // A null answer or a missing array returns early, so the previous list stays in place.
        JSONArray array = json == null ? null : json.optJSONArray("task_list");
        if (array == null) {
            return;
        }
        List<TaskInfo> tasks = new ArrayList<TaskInfo>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (obj == null) {
                continue;
            }
            TaskInfo task = new TaskInfo();
            task.setTid(obj.optString("tid"));
            task.name = obj.optString("name");
            task.img_url = obj.optString("img_url");
            task.reward = obj.optString("reward");
            // Only an is_sign of exactly 1 counts as signed; a missing key reads as 0, which gives
            // false.
            task.isSign = obj.optInt("is_sign") == 1;
            tasks.add(task);
        }
        // The swap happens after the loop, so a reader never sees a list that is only partly
        // filled.
        taskList = tasks;
    }
}
