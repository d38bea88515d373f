/*
 * Checks a user's captcha answer. setVerifyParams is expected to be called before the request goes
 * out, because request copies username, captcha_key and captcha_code from those fields, along with
 * the action check_vcode; without that call the three values are null. hanler then sets success,
 * which isSuccess returns.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest2;

/**
 * 校验验证码请求 CheckVcode <br>
 * 校验验证码请求
 */
public final class CheckVcode extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String username;
    private String captchaKey;
    private String captchaCode;
    private boolean success;

    public final boolean isSuccess() {
        return success;
    }

    public CheckVcode(Context context) {
        super(context);
    }

    public final void setVerifyParams(String username, String captchaKey, String captchaCode) {
        this.username = username;
        this.captchaKey = captchaKey;
        this.captchaCode = captchaCode;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36447, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "check_vcode");
        params.put("username", username);
        params.put("captcha_key", captchaKey);
        params.put("captcha_code", captchaCode);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36448, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // A null reply clears success, so a reused instance does not report an earlier pass.
        if (data == null) {
            this.success = false;
            return;
        }
        // Both tests are needed because optInt returns 0 for a missing errorCode; isNull keeps a
        // missing or JSON-null errorCode from counting as success. Any other code leaves success
        // unchanged.
        if (!data.isNull("errorCode") && data.optInt("errorCode") == 0) {
            this.success = true;
        }

    }
}
