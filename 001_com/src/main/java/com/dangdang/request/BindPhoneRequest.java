package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * 免注册绑定手机号: binds the phone number, with the code texted to it, as a new account with the
 * password given twice; sent by POST.
 */
public final class BindPhoneRequest extends ApiRequest {
    private final String mobile;
    private final String vcode;
    private final String password;
    private final String passwordConfirm;

    public BindPhoneRequest(Context context, String mobile, String vcode, String password, String passwordConfirm) {
        super(context);
        this.mobile = mobile;
        this.vcode = vcode;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
        setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "bind_phone");
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        params.put("password", password);
        params.put("password_confirm", passwordConfirm);
        super.request(params);
    }
}
