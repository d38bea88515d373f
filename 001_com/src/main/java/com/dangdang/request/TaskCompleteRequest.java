/*
 * Reports that a member task is complete by sending c=member and a=task-complete with the page id
 * and task type. From an accepted reply it keeps the completedMsg text for the caller to read.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class TaskCompleteRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until a response passes checkResponse and contains a data object.
     */
    public String completedMsg;
    private String pageId;
    private String taskType;

    public TaskCompleteRequest(Context context, String page, String type) {
        super(context);
        this.pageId = page;
        this.taskType = type;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32159, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "task-complete");
        params.put("c", "member");
        params.put("pageId", this.pageId);
        params.put("taskType", this.taskType);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 32160, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        // Only a response that checkResponse accepts is read. Without a data object, completedMsg
        // keeps its earlier value.
        if (checkResponse()) {
            JSONObject data = object.optJSONObject("data");
            if (data == null) {
                return;
            }
            this.completedMsg = data.optString("completedMsg");
        }
    }
}
