/*
 * Builds the parameter map for the account_bind_mobile action, which binds a new mobile number to
 * an account. The constructor takes the verification inputs, and setUsername and the public pid
 * field may be set before request() runs. request() decides how the current identity is proven. A
 * non-empty pid is sent on its own. Otherwise, unless skipVerification is set, it sends either a
 * payment password or the current email or mobile with its code. The new number, its code, the
 * captcha data and the action are always added before the map goes to the base class.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 绑定手机号码（LOGIN）
 */
public final class AccountBindMobileRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When non-empty, request() sends this value instead of any account, payment-password or
     * verification-code fields.
     */
    public String pid;

    private String username;

    private String vcode;

    private String account;

    private String newMobile;

    private String newVcode;

    private String captchaCode;
    private String captchaKey;

    /**
     * Chooses whether account is sent under the email key or the mobile key; it is ignored when
     * account holds the payment-password label.
     */
    private boolean isEmail;

    /**
     * When true and pid is empty, request() sends no proof of the current identity, only the
     * new-number and captcha fields.
     */
    private boolean skipVerification;

    public AccountBindMobileRequest(Context mContext, String vcode, String account, String newMobile, String newVcode, String captchaCode, String captchaKey, boolean isEmail, boolean skipVerification) {
        super(mContext);
        this.vcode = vcode;
        this.account = account;
        this.newMobile = newMobile;
        this.newVcode = newVcode;
        this.captchaCode = captchaCode;
        this.captchaKey = captchaKey;
        this.isEmail = isEmail;
        this.skipVerification = skipVerification;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    @Override
    public final void request(Map<String, String> params) {
        // If a Robust patch handles this call, the patched code replaces the whole body and
        // nothing below runs.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31937, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CommonUtils.isEmptyString(pid)) {
            if (!skipVerification) {
                // The fixed Chinese payment-password label in account selects this path: vcode
                // then carries the password, URL-encoded, and the request is switched to POST,
                // which no other path does.
                if ("支付密码".equals(account)) {
                    if (!CommonUtils.isEmptyString(vcode)) {
                        params.put("payment_password", URLEncoder.encode(vcode));// 支付密码
                    }
                    this.setRequestPost(true);
                } else {
                    if (isEmail) {
                        params.put("email", account);
                    } else {
                        params.put("mobile", account);
                    }
                    if (!CommonUtils.isEmptyString(vcode)) {
                        params.put("vcode", URLEncoder.encode(vcode));// 验证码
                    }
                }
            }
        } else {
            params.put("pid", pid);
        }
        params.put("new_mobile", newMobile);
        params.put("new_vcode", newVcode);
        params.put("action", "account_bind_mobile");
        // The captcha code is URL-encoded when present; a null code is still put, as a null value,
        // rather than left out.
        params.put("captcha_code", captchaCode != null ? URLEncoder.encode(captchaCode) : null);
        params.put("captcha_key", captchaKey);
        // username is sent only when setUsername supplied a non-empty value.
        if (!TextUtils.isEmpty(username)) {
            params.put("username", username);
        }
        super.request(params);
    }
}
