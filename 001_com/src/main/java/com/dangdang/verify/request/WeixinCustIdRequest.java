/*
 * Looks up the ids bound to uid through the account-merge get-weixin-bind-custid call. hanler
 * reads userinfo.ids from the reply into mobile and email, and leaves both unchanged when either
 * object is missing.
 */
package com.dangdang.verify.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class WeixinCustIdRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set before request; sent as the uid parameter.
     */
    public String uid;
    public String mobile;
    public String email;

    public WeixinCustIdRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> keyValuePairs) {
        if (PatchProxy.proxy(new Object[]{keyValuePairs}, this, changeQuickRedirect, false, 33917, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        super.request(keyValuePairs);
        keyValuePairs.put("a", "get-weixin-bind-custid");
        keyValuePairs.put("c", "account-merge");
        keyValuePairs.put("uid", uid);

    }

    @Override
    public final void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33918, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(root);
        // No checkResponse test is made; a reply without userinfo leaves the fields as they were.
        JSONObject uObj = root.optJSONObject("userinfo");
        if (uObj == null)
            return;
        JSONObject idObj = uObj.optJSONObject("ids");
        if (idObj != null) {
            // optString gives empty strings when a key is absent from ids.
            mobile = idObj.optString("mobile");
            email = idObj.optString("email");
        }
    }

}
