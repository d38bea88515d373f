/*
 * Asks the server for a task's configuration and reads the task time from the reply. request adds
 * its parameters and then lets ApiRequest send them. hanler fills errorCode, errorMsg and taskTime
 * from the reply, and TaskRequestCallback reads these fields afterwards.
 */
package com.dangdang.business.task.request;

import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class TaskConfigRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String taskId;
    public String pageSource;
    public int taskTime;
    public String errorCode;
    public String errorMsg;


    public TaskConfigRequest(Context context, String tId, String pageSource) {
        super(context);
        taskId = tId;
        this.pageSource = pageSource;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1509, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "t-config");
        params.put("c", "member");
        params.put("t_id", taskId);
        // The value that FMAgent.onEvent returns for the application context is sent as
        // td_deviceid.
        params.put("td_deviceid", FMAgent.onEvent(mContext.getApplicationContext()));
        params.put("page_source", pageSource);
        params.put("result_format", "1");
        super.request(params);

    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1510, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // After the base handler runs, a null reply leaves every result field at its default.
        if (json == null) {
            return;
        }

        errorCode = json.optString("errorCode", "");
        errorMsg = json.optString("errorMsg", "");
        JSONObject data = json.optJSONObject("data");
        // taskTime stays 0 when data is absent or empty. optInt also gives 0 when the key is
        // missing or is not a number.
        if (!CommonUtils.isNullJson(data)) {
            taskTime = data.optInt("taskTime");
        }

    }

}
