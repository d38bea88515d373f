/*
 * Checks a phone number against a server-side strategy and stores the boolean answer in verified.
 * request adds account after the base request call, and hanler sets verified only when
 * checkResponse passes.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.request.ApiRequest2;

import java.util.Map;

import org.json.JSONObject;

/**
 * TODO<手机号策略校验请求>
 */
public final class VerifyPhoneRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String account;//手机号
    public boolean verified;//手机号校验结果

    public VerifyPhoneRequest(Context context, String account) {
        super(context);
        this.account = account;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36502, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("account", account);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36503, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        if (!checkResponse()) {
            return;
        }
        // optBoolean gives true for a JSON true or the string "true" and false for anything else,
        // including a missing data key, so verified is false unless the reply says true.
        this.verified = result.optBoolean("data");
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/customer/strategy/verifyPhone?";
    }
}
