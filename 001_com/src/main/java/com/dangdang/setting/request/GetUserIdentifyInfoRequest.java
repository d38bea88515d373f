/*
 * Fetches the user's identity-verification info. request adds the endpoint parameters after the
 * base class has filled in its own. hanler, after the base handling, copies headImg, username and
 * idNumber from the response's "result" object into a new UserIdentifyInfo, which getIdentifyInfo
 * returns.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述:获取实名认证信息
 */
public final class GetUserIdentifyInfoRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until a response containing a "result" object has been handled.
     */
    private UserIdentifyInfo identifyInfo;

    public GetUserIdentifyInfoRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 38285, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("", "user-info");
        params.put("", "get-user-identify-info");
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 38286, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        // optJSONObject gives null when "result" is missing or is not an object. In that case
        // getIdentifyInfo still returns null, or the value from an earlier response.
        JSONObject resultJson = object.optJSONObject("result");
        if (resultJson != null && !JSONObject.NULL.equals(resultJson)) {
            this.identifyInfo=new UserIdentifyInfo();
            // optString yields "" for absent keys, so these fields are not null once the object
            // exists. idNumber is stored in userId.
            this.identifyInfo.userAvatar = resultJson.optString("headImg");
            this.identifyInfo.userName = resultJson.optString("username");
            this.identifyInfo.userId = resultJson.optString("idNumber");
        }
    }

    public final UserIdentifyInfo getIdentifyInfo() {
        return this.identifyInfo;
    }
}
