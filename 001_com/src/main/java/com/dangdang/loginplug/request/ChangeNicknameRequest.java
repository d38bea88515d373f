/*
 * Sends a nickname change. request adds the user_change_nickname action, the isUpdate flag and the
 * URL-encoded nickname. hanler first forwards the reply to TaskEventDispatcher, then copies
 * errorMessage, errorCode and status into public fields.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class ChangeNicknameRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String errorMessage;
    /**
     * Kept as the raw string, so a numeric code 0 reads as "0".
     */
    public String errorCode;
    public boolean status;
    private String nickName;
    private String isUpdate;
    public ChangeNicknameRequest(Context context, String nickName,String isUpdate) {
        super(context);
        this.nickName = nickName;
        this.isUpdate = isUpdate;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31615, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "user_change_nickname");
        params.put("isUpdate", isUpdate);
        // The one-argument URLEncoder.encode uses the platform default charset, and nickName must
        // be non-null.
        params.put("nick_name", URLEncoder.encode(nickName));
    }



    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31616, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        // The dispatcher gets the reply before the JSONObject.NULL check, so it sees every reply
        // that reaches this point.
        TaskEventDispatcher.getInstance().handleJson(json);
        if(JSONObject.NULL.equals(json))
            return;
        errorMessage= json.optString("errorMessage");
        errorCode = json.optString("errorCode");
        status = json.optBoolean("status");
    }

}
