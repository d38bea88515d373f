/*
 * Reports a completed share to the task service by sending c=task, a=after-share, result_format=1
 * and the caller's type, then reads the reply. request fills the map before ApiRequest sends it.
 * hanler forwards the whole reply to TaskEventDispatcher when it holds a task object, then records
 * errorCode and errorMsg for the caller to read.
 */
package com.dangdang.discovery.biz.communitytask.request;

import android.content.Context;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 分享后上报
 */
public final class AfterShareRequest extends ApiRequest {


    /**
     * Sent as the "type" parameter, passed through unchanged.
     */
    private String type;

    /**
     * Set by hanler; -1 when the reply has no errorCode.
     */
    public int errorCode;
    public String errorMsg;

    public AfterShareRequest(Context context, String type) {
        super(context);
        this.mContext = context;
        this.type = type;
    }

    @Override
    public void request(Map<String, String> mHeaderMap) {
        if (PatchProxy.proxy(new Object[]{mHeaderMap}, this, changeQuickRedirect, false, 26525, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        mHeaderMap.put("c", "task");
        mHeaderMap.put("a", "after-share");
        mHeaderMap.put("result_format", "1");
        mHeaderMap.put("type", type);
        super.request(mHeaderMap);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26526, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        JSONObject task = result.optJSONObject("task");
        // JSONObject.NULL.equals is true for null, and optJSONObject yields null when "task" is
        // missing or not an object, so the dispatcher only sees replies carrying a task object.
        if (!JSONObject.NULL.equals(task)) {
            TaskEventDispatcher.getInstance().handleJson(result);
        }

        errorCode = result.optInt("errorCode", -1);
        errorMsg = result.optString("errorMsg", "");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
