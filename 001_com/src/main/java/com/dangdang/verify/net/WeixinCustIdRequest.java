/*
 * Looks up the mobile and email bound to the uid the caller sets, through the
 * get-weixin-bind-custid action of account-merge. The reply's userinfo.ids object fills mobile and
 * email. If userinfo or ids is absent, both fields stay as they were. hanler reads the reply
 * without calling checkResponse.
 */
package com.dangdang.verify.net;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * <b>标题：</b>WeixinCustIdRequest.java
 * <p>
 * <b>描述：</b>获取微信绑定帐号的手机号和邮箱
 */
public final class WeixinCustIdRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mobile;
    public String email;
    /**
     * Set this before request runs; it is sent as the uid parameter.
     */
    public String uid;

    public WeixinCustIdRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> parameters) {
        if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 39407, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(parameters);
        parameters.put("a", "get-weixin-bind-custid");
        parameters.put("c", "account-merge");
        parameters.put("uid", uid);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39408, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        JSONObject jsonObject = data.optJSONObject("userinfo");
        if (jsonObject == null) {
            return;
        }
        JSONObject idsObject = jsonObject.optJSONObject("ids");
        if (idsObject != null) {
            mobile = idsObject.optString("mobile");
            email = idsObject.optString("email");
        }
    }
}
