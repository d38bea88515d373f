/*
 * Posts a mobile number together with an image captcha key and the code the user typed, to check
 * that captcha and send an SMS code. All three values are fixed at construction and are added to
 * the map after the base request call.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.request.ApiRequest2;

import java.util.Map;

/**
 * TODO<校验图形验证码并发送短信验证码>
 */
public class PicCheckSendSmsRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int statusCode = -1;//登录状态返回码
    private String mobile;//手机号
    private String captchaKey;//图形验证码key
    private String captchaCode;//图形验证码值

    public PicCheckSendSmsRequest(Context context, String mobile,
                                  String captchaKey, String captchaValue) {
        super(context);
        this.mobile = mobile;
        this.captchaKey = captchaKey;
        this.captchaCode = captchaValue;
        setRequestPost(true);
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 36441, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("mobile", mobile);
        map.put("captcha_key", captchaKey);
        // captchaValue from the constructor is sent as captcha_code, paired with the captcha_key
        // of the same captcha.
        map.put("captcha_code", captchaCode);
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/customer/loginapi/pic_check_send_sms?";
    }
}
