/*
 * Builds the parameters for changing the payment password. The constructor stores the old and new
 * passwords and marks the request as POST. request() adds the action name and both passwords, then
 * passes the map to ApiRequest. AppSwitches.getPwdEncrypt() decides whether the passwords are sent
 * RSA-encrypted through Security, together with a use_code marker, or as plain strings.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.utils.AppSwitches;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ChangePaymentPasswordRequest extends ApiRequest {
    /**
     * Static hook that PatchProxy reads in the guards below; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String oldPassword;
    private String newPassword;

    public ChangePaymentPasswordRequest(Context context, String oldPassword, String newPassword) {
        super(context);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> mParamMap) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the method
        // returns at once and nothing below runs; hanler() opens with the same guard.
        if (PatchProxy.proxy(new Object[]{mParamMap}, this, changeQuickRedirect, false, 32888, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        mParamMap.put("action", "change_payment_password");

        // Only the value 1 turns encryption on; any other value sends both passwords as given.
        if (AppSwitches.getPwdEncrypt() == 1) {
            mParamMap.put("use_code", "1");
            // getBytes() uses the platform default charset, so the encrypted bytes depend on it; a
            // null password throws NullPointerException here.
            mParamMap.put("old_password", Security.rsaEncrypt(oldPassword.getBytes()));
            mParamMap.put("new_password", Security.rsaEncrypt(newPassword.getBytes()));
        } else {
            mParamMap.put("old_password", oldPassword);
            mParamMap.put("new_password", newPassword);
        }

        // The base call comes last, so the map already holds every field when ApiRequest uses it.
        super.request(mParamMap);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32889, new Class[]{JSONObject.class},
            Void.TYPE).isSupported) return;
        super.hanler(jsonObject);
    }
}
