/*
 * Request for the task/harvest-req action that sends the code string and the task id. On response
 * it records errorCode and errorMsg. When a task object is returned, it builds a CommunityTaskData
 * and passes it to the CommunityTaskManager singleton through notifyTask.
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

public final class HarvestRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    public int errorCode;
    public String errorMsg;
    private String obtainStr;
    private String extra;
    private String taskId;

    public HarvestRequest(Context context, String obtainStr, String taskId, String extra)
    {
        super(context);
        // mContext is not declared in this class and is assigned the same context passed to super.
        mContext = context;
        this.obtainStr = obtainStr;
        this.extra = extra;
        this.taskId = taskId;
    }

    @Override
    public final void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[] {
json
        }, this, patchRedirect, false, 1878, new Class[] {
JSONObject.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(json);
        // When the keys are absent, the defaults are -1 and an empty message.
        errorCode = json.optInt("errorCode", -1);
        errorMsg = json.optString("errorMsg", "");
        JSONObject task = json.optJSONObject("task");
        if (!JSONObject.NULL.equals(task))
        {
            CommunityTaskData taskData = new CommunityTaskData();
            taskData.toast = task.optString("toast");
            // The title is a fixed string, while the toast comes from the response.
            taskData.title = "\u5206\u4eab\u6211\u7684\u9886\u53d6\u7801";
            // hasGetReward is true only for the exact string "1"; a missing key gives an empty
            // string and so false.
            taskData.hasGetReward = TextUtils.equals(task.optString("hasGetReward"), "1");
            CommunityTaskManager.getInstance().notifyTask(taskData);
        }
    }

    @Override
    public final void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[] {
map
        }, this, patchRedirect, false, 1877, new Class[] {
            Map.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // These parameters are put before super.request runs, the reverse of the order used by
            // sibling requests that add theirs after the base call.
            map.put("c", "task");
            map.put("a", "harvest-req");
            map.put("result_format", "1");
            map.put("code", obtainStr);
            map.put("task_id", taskId);
            super.request(map);
            return;
        }
    }
}
