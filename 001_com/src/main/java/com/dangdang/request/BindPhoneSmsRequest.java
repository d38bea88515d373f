package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * 发送绑定手机号的验证码: asks the server to text a verification code to the phone number; the
 * answer carries only its result code and message.
 */
public final class BindPhoneSmsRequest extends ApiRequest {
    private final String mobile;

    public BindPhoneSmsRequest(Context context, String mobile) {
        super(context);
        this.mobile = mobile;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "bind_phone_send_vcode");
        params.put("mobile", mobile);
        super.request(params);
    }
}
