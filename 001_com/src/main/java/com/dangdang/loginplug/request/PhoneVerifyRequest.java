/*
 * Asks the gateway path /customer/strategy/verifyPhone? whether the given account passes phone
 * verification, and stores the answer as a boolean in phoneVerified.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class PhoneVerifyRequest extends ApiRequest {

    public static ChangeQuickRedirect quickRedirect;
    private String account;
    public boolean phoneVerified;

    public PhoneVerifyRequest(Context contxt, String account) {
        super(contxt);
        this.account = account;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 31665, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class fills params first and account is put afterwards, so it replaces any
        // account value the base may have set.
        super.request(params);
        params.put("account", account);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, quickRedirect, false, 31666, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // phoneVerified changes only when checkResponse passes, and otherwise keeps its previous
        // value (false on a new instance). optBoolean gives false when data is missing or cannot
        // be read as a boolean.
        if (checkResponse()) {
            phoneVerified = jsonObject.optBoolean("data");
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // The path is fixed, and the params argument is ignored.
        return "/customer/strategy/verifyPhone?";
    }
}
