/*
 * Request for the task/harvest-tasks action that sends the task id. On response it forwards any
 * returned task object to the CommunityTaskManager singleton as CommunityTaskData, then records
 * errorCode and errorMsg.
 */
package com.dangdang.business.praise;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.task.communitytask.CommunityTaskData;
import com.dangdang.business.task.communitytask.CommunityTaskManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class HarvestTasksRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    public int errorCode;
    public String errorMsg;
    private Context mContext;
    private String taskId;
    private String taskNumStr;

    public HarvestTasksRequest(Context context, String taskId, String taskNumStr)
    {
        super(context);
        mContext = context;
        this.taskId = taskId;
        this.taskNumStr = taskNumStr;
    }

    @Override
    public final void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[] {
json
        }, this, patchRedirect, false, 1876, new Class[] {
JSONObject.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(json);
        JSONObject task = json.optJSONObject("task");
        // A missing task object is skipped. Unlike the harvest-req request, no title is set on the
        // task data.
        if (!JSONObject.NULL.equals(task))
        {
            CommunityTaskData taskData = new CommunityTaskData();
            taskData.toast = task.optString("toast");
            // True only when hasGetReward is exactly "1".
            taskData.hasGetReward = TextUtils.equals(task.optString("hasGetReward"), "1");
            CommunityTaskManager.getInstance().notifyTask(taskData);
        }
        // These are assigned only after notifyTask returns. They default to -1 and an empty string
        // when the keys are absent.
        errorCode = json.optInt("errorCode", -1);
        errorMsg = json.optString("errorMsg", "");
    }

    @Override
    public final void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[] {
map
        }, this, patchRedirect, false, 1875, new Class[] {
            Map.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // The routing keys and the task id go in before the base parameters are added.
            map.put("c", "task");
            map.put("a", "harvest-tasks");
            map.put("result_format", "1");
            map.put("task_id", taskId);
            super.request(map);
            return;
        }
    }
}
