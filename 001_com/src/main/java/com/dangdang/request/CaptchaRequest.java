/*
 * Asks the API for a captcha with action get_captcha, then keeps the returned image URL and key
 * for the two getters; both stay null until a non-null response is handled.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class CaptchaRequest extends ApiRequest {
    private String captchaUrl;
    private String captchaKey;

    public final String getImageUrl() {
        return captchaUrl;
    }

    public final String getCaptchaKey() {
        return captchaKey;
    }

    public CaptchaRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_captcha");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject o) {
        super.hanler(o);
        // A null or JSON-null response leaves both fields at their previous values.
        if (JSONObject.NULL.equals(o)) {
            return;
        }
        captchaUrl = o.optString("captcha_url");
        captchaKey = o.optString("captcha_key");
    }
}
