/*
 * Fetches the user's identity details from the user-info service. request sets the
 * get-user-identify-info action. hanler builds a UserIdentifyInfo from the result object's
 * headImg, username and idNumber fields, which getUserIdentifyInfo then returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.UserIdentifyInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取认证信息请求
 */
public final class IdentifyInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserIdentifyInfo userIdentifyInfo;

    public IdentifyInfoRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> urlParams) {
        if (PatchProxy.proxy(new Object[]{urlParams}, this, changeQuickRedirect, false, 33045, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(urlParams);
        urlParams.put("c", "user-info");
        urlParams.put("a", "get-user-identify-info");
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 33046, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject result = jsonObject.optJSONObject("result");
        // Only a real result object creates a new UserIdentifyInfo; otherwise the earlier one, or
        // null, stays in place. Each field missing from the result becomes an empty string.
        if (result != null && !JSONObject.NULL.equals(result)) {
            userIdentifyInfo = new UserIdentifyInfo();
            userIdentifyInfo.userAvatar = result.optString("headImg");
            userIdentifyInfo.userName = result.optString("username");
            userIdentifyInfo.userId = result.optString("idNumber");
        }
    }

    public UserIdentifyInfo getUserIdentifyInfo() {
        return userIdentifyInfo;
    }
}
