/*
 * Submits a task to the server and keeps the hint text, button text and task URL from the reply.
 * request adds its parameters before ApiRequest sends them. hanler fills the three fields, which
 * the getters return afterwards.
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

public final class TaskSubmitRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String taskId;
    private String pageSource;
    private String hintText;
    private String buttonText;
    private String taskUrl;


    public TaskSubmitRequest(Context context, String tId, String pageSource) {
        super(context);
        taskId = tId;
        this.pageSource = pageSource;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 1507, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "t-submit");
        params.put("c", "member");
        params.put("t_id", taskId);
        // As in the config request, the value that FMAgent.onEvent returns for the application
        // context is sent as td_deviceid.
        params.put("td_deviceid", FMAgent.onEvent(mContext.getApplicationContext()));
        params.put("page_source", pageSource);
        params.put("result_format", "1");
        super.request(params);

    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1508, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // A reply that CommonUtils.isNullJson treats as null leaves all three fields unset.
        if (CommonUtils.isNullJson(json)) {
            return;
        }

        JSONObject data = json.optJSONObject("data");
        // Without a data object the three fields stay null. With one, each missing key gives an
        // empty string instead.
        if (!CommonUtils.isNullJson(data)) {
            hintText = data.optString("hintString");
            buttonText = data.optString("taskButtonText");
            taskUrl = data.optString("taskUrl");
        }

    }

    /**
     * Returns null until hanler has parsed a reply that has data, so read it only after the
     * request has completed.
     */
    public final String getHintText() {
        return hintText;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getTaskUrl() {
        return taskUrl;
    }
}
