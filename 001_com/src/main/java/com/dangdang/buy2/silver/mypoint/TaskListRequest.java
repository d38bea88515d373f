/*
 * Fetches the task floor through the "floor-detail" action, merging caller-supplied extra params,
 * and turns the reply's tasks into SilverTask objects. It also records total and completed task
 * counts from "page_info". getTasks returns null until a reply with a non-empty "tasks" array has
 * been handled.
 */
package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskListRequest extends ApiRequest {
    public int taskCompleteCount;
    public int taskTotal;
    /**
     * Replaced by a new list on each reply that contains tasks; a reply without tasks keeps the
     * previous list.
     */
    private List<SilverTaskListModel.SilverTask> tasks;
    private HashMap extraParams;

    public TaskListRequest(Context context, HashMap hashMap) {
        super(context);
        this.extraParams = hashMap;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20151, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-point");
        if (this.extraParams != null) {
            // The extras are added after the fixed keys, so an "a" or "c" entry among them
            // overrides those values.
            params.putAll(this.extraParams);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20152, new Class[]{JSONObject.class}, Void.TYPE).isSupported || CommonUtils.isNullJson(json)) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (!CommonUtils.isNullJson(data)) {
            JSONArray ts = data.optJSONArray("tasks");
            if (!CommonUtils.isEmptyJsonArray(ts)) {
                this.tasks = new ArrayList<>();
                for (int i = 0; i < ts.length(); i++) {
                    JSONObject json1 = ts.optJSONObject(i);
                    // Null or non-object entries are skipped, so [task, null, task] yields a list
                    // of two tasks.
                    if (json1 != null) {
                        SilverTaskListModel.SilverTask task = new SilverTaskListModel.SilverTask();
                        // Every task gets this layout key before parseTask reads the rest of its
                        // JSON.
                        task.layoutKey = "app_mysilverbells_tasks_item_L";
                        task.parseTask(json1);
                        this.tasks.add(task);
                    }
                }
            }
            JSONObject pt = data.optJSONObject("page_info");
            // Without "page_info", both counts keep their earlier values, which start at 0.
            if (pt != null) {
                this.taskTotal = pt.optInt("task_total");
                this.taskCompleteCount = pt.optInt("task_complete_count");
            }
            // The base handler is called only when "data" is present; a reply without it ends
            // handling here.
            super.hanler(json);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public final List<SilverTaskListModel.SilverTask> getTasks() {
        return tasks;
    }
}
