/*
 * Builds login verification-code requests for either an email or a mobile account. The constructor
 * picks the channel, and the setters and flags must be called before request. request turns them
 * into one of three actions: send an email code, send an SMS code, or check a code with
 * login_sms_check. Optional extras are a username and, for step 4, a device identifier from
 * FMAgent.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.shell.FMAgent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述:发送手机或邮箱验证码
 */
public final class EmailCodeRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private boolean isEmail;// 邮箱或手机
    private String account;// 邮箱或手机账号

    /**
     * type true为邮箱，false为手机
     *
     * @param context
     * @param type
     * @param account
     */
    public EmailCodeRequest(Context context, boolean type, String account) {
        super(context);
        this.isEmail = type;
        this.account = account;
    }

    /**
     * The default empty username keeps the username parameter out of the request.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    private String username = "";

    private boolean smsCheck;

    public void enableSmsCheck() {
        smsCheck = true;
    }

    /**
     * step为4时附带同盾设备标识
     */
    private String step;

    public void setStep(String step) {
        this.step = step;
    }

    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    private boolean altVerifyType = false;

    public void markAltVerifyType() {
        altVerifyType = true;
    }

    @Override
    public void request(Map<String, String> paramsMap) {
        if (PatchProxy.proxy(new Object[]{paramsMap}, this, patchRedirect, false, 32400, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;

        if (isEmail) {

            // With smsCheck set, both channels send the same check action with code and step and
            // no verify_type; only the key for the account differs, email or mobile.
            if (smsCheck) {
                paramsMap.put("action", "login_sms_check");
                paramsMap.put("email", account);
                paramsMap.put("code", code);
                paramsMap.put("step", step);
            } else {
                paramsMap.put("action", "loginapi_send_email_vcode");
                paramsMap.put("email", account);
                paramsMap.put("verify_type", "1");
            }
        } else {
            if (smsCheck) {
                paramsMap.put("action", "login_sms_check");
                paramsMap.put("mobile", account);
                paramsMap.put("code", code);
                paramsMap.put("step", step);
            } else {
                paramsMap.put("action", "loginapi_send_sms_vcode");
                paramsMap.put("mobile", account);

                // Email sends always use verify_type 1; mobile sends use 11 unless
                // markAltVerifyType was called. For example, a plain mobile request gives
                // loginapi_send_sms_vcode with verify_type 11.
                if (altVerifyType) {
                    paramsMap.put("verify_type", "1");
                } else {
                    paramsMap.put("verify_type", "11");
                }
            }
        }
        if (!TextUtils.isEmpty(username)) {
            paramsMap.put("username", username);
        }
        // step为4时附带同盾设备标识
        if ("4".equals(step)) {
            // The identifier is added only when FMAgent.onEvent returns a non-empty string; it is
            // given the application context, not the request's own context.
            String udid = FMAgent.onEvent(mContext.getApplicationContext());
            if (udid != null && !"".equals(udid)) {
                paramsMap.put("zenbedex_udid", udid);
            }
        }
        super.request(paramsMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 32401, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(jsonObject);
    }
}
