/*
 * Asks whether a rotate captcha is needed for the username set on the public field before request.
 * request sends action show_rotate_captcha, and hanler reads data.need_captcha into needCaptcha.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * TODO<获取转盘验证码接口请求>
 */
public final class RotateCaptchaRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String username;//用户名
    public boolean needCaptcha;//是否需要转盘验证码

    public RotateCaptchaRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> parms) {
        if (PatchProxy.proxy(new Object[]{parms}, this, changeQuickRedirect, false, 36494, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        parms.put("action", "show_rotate_captcha");
        parms.put("username", username);
        super.request(parms);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36495, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            // An absent need_captcha defaults to 1, so a data object without it means a captcha is
            // needed; with no data, needCaptcha keeps its previous value, which is false on a new
            // instance.
            needCaptcha = (data.optInt("need_captcha", 1) == 1);
        }
    }

}
