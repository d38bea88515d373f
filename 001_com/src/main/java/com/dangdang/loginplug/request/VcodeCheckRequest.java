/*
 * Checks a captcha answer against a username. setVerifyParams must be called before sending,
 * because request copies the username, captcha key and code into the check_vcode parameters.
 * hanler sets success when the reply's errorCode is 0, and isSuccess reports it.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * @description:验证码与手机对应验证
 */

public final class VcodeCheckRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String username;
    private String captchaKey;
    private String captchaCode;
    /**
     * Starts false and changes only in hanler.
     */
    private boolean success;

    public final boolean isSuccess() {
        return success;
    }

    public VcodeCheckRequest(Context context) {
        super(context);
    }

    public final void setVerifyParams(String username, String captchaKey, String captchaCode) {
        this.username = username;
        this.captchaKey = captchaKey;
        this.captchaCode = captchaCode;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31613, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("action", "check_vcode");
        params.put("username", username);
        params.put("captcha_key", captchaKey);
        params.put("captcha_code", captchaCode);

        super.request(params);
    }



    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31614, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        // A null reply forces false.
        if (json == null) {
            success = false;
            return;
        }
        // A missing or null errorCode, or any nonzero code, leaves success unchanged, so a true
        // from an earlier reply stays true.
        if (!json.isNull("errorCode")) {
            // optInt also turns a numeric string such as "0" into 0.
            int code = json.optInt("errorCode");
            if (code == 0) {
                success = true;
            }
        }
    }

}
