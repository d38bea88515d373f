/*
 * Builds the parameters of one of two phone-binding calls, chosen by whether a password was given.
 * The five-argument constructor carries the passwords and yields bind_phone. The longer
 * constructor chains to it with null passwords and adds the old-contact proof, captcha and direct
 * flag, which yields bind_mobile. Both are sent by POST, because the first constructor sets it and
 * the second calls the first.
 */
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

    /** The signed-in account's bind (BindingPhoneActivity): after a check of its old contact (code or pId). */
    private String prevCode;
    private String contact;
    private String captchaCode;
    private String captchaKey;
    private boolean contactIsEmail;
    private boolean direct;
    private String email;
    /**
     * Set by the caller before request; when it is non-empty it is sent instead of the old
     * contact's code.
     */
    public String pId;

    public BindPhoneRequest(Context context, String prevCode, String contact, String mobile, String vcode,
                            String captchaCode, String captchaKey, boolean contactIsEmail, boolean direct) {
        this(context, mobile, vcode, null, null);
        this.prevCode = prevCode;
        this.contact = contact;
        this.captchaCode = captchaCode;
        this.captchaKey = captchaKey;
        this.contactIsEmail = contactIsEmail;
        this.direct = direct;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    @Override
    public final void request(Map<String, String> params) {
        // A null password selects bind_mobile, which is what the longer constructor always
        // produces.
        if (password == null) {
            params.put("action", "bind_mobile");
            params.put("mobile", mobile);
            params.put("vcode", vcode);
            params.put("direct", direct ? "1" : "0");
            if (pId != null && !pId.isEmpty()) {
                params.put("pid", pId);
            } else if (!direct && prevCode != null) {
                params.put("old_vcode", prevCode);
                // The key follows contactIsEmail: true sends the contact as old_email, false sends
                // it as old_mobile.
                params.put(contactIsEmail ? "old_email" : "old_mobile", contact);
            }
            // A captcha and the account's e-mail go only when there is one.
            if (captchaCode != null) {
                params.put("captcha_code", captchaCode);
                params.put("captcha_key", captchaKey);
            }
            if (email != null) {
                params.put("email", email);
            }
            super.request(params);
            // Returning here keeps the bind_phone parameters out of this request.
            return;
        }
        params.put("action", "bind_phone");
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        params.put("password", password);
        params.put("password_confirm", passwordConfirm);
        super.request(params);
    }
}
