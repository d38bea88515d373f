/*
 * Requests an image captcha with the get_captcha action and keeps the returned captcha_url and
 * captcha_key in public fields.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class GetCaptchaRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until hanler runs; after that it is "" if the reply lacks captcha_url.
     */
    public String captchaUrl;
    public String captchaKey;

    public GetCaptchaRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31620, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // The action is placed in the map before the parent's request runs.
        params.put("action", "get_captcha");
        super.request(params);
    }



    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31621, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        // optString gives "" for a missing key, so absent values become empty strings rather than
        // null.
        captchaUrl = json.optString("captcha_url");
        captchaKey = json.optString("captcha_key");
    }

}
