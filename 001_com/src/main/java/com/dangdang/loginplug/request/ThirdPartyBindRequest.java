/*
 * Binds a mobile number to a third-party login. The caller sets the public fields, and request
 * copies them into the parameters under the login_third_bind_mobile action. hanler reads the
 * response's data object into message and couponGranted.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ThirdPartyBindRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    public String captchaKey;
    public String captchaVcode;
    public String step;
    public String mobile;
    public String verifyCode;
    public String message;
    public boolean couponGranted;

    public ThirdPartyBindRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 31669, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class fills params first, so the keys put below replace any same-named ones it
        // set. Fields the caller never set are put as null.
        super.request(params);
        params.put("action", "login_third_bind_mobile");
        params.put("captcha_key", captchaKey);
        params.put("captcha_vcode", captchaVcode);
        params.put("step", step);
        params.put("mobile", mobile);
        params.put("vcode", verifyCode);
        params.put("v_type", "3");
    }


    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, quickRedirect, false, 31670, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        // When data is missing or not an object, message and couponGranted keep their earlier
        // values.
        if (data == null) {
            return;
        }
        message = data.optString("text");
        // A coupon counts as granted only when it equals 1. A missing key gives 0 and so false,
        // and a value such as 2 also gives false.
        couponGranted = data.optInt("coupon", 0) == 1;
    }
}
