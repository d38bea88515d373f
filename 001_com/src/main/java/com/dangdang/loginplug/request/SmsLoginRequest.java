/*
 * Sends an SMS-code login check whose behavior depends on the public step field, which must be
 * set, along with setMobileAndCode, before request(). Step "4" adds vcode to the params and
 * switches the call to POST. Only a step-4 response with errorCode 0 copies userinfo into
 * loginInfo, while every non-null response sets errorCode and errorMsg.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * The type Sms login request.
 */
public final class SmsLoginRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String mobile;
    private String code;
    public String step;
    /**
     * Defaults to an empty string, so step 4 sends an empty vcode when none was set.
     */
    public String vcode = "";
    /**
     * optInt gives 0 when errorCode is absent, so for step 4 a response without it is treated like
     * errorCode 0.
     */
    public int errorCode;
    public String errorMsg;
    private LoginInfo loginInfo;

    /**
     * Instantiates a new Sms login request.
     *
     * @param context the context
     */
    public SmsLoginRequest(Context context) {
        super(context);
        loginInfo = new LoginInfo();
    }

    /**
     * Gets login info.
     *
     * @return the login info
     */
    public final LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * Sets mobile and code.
     *
     * @param mobile the mobile
     * @param code   the code
     */
    public final void setMobileAndCode(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    /**
     * Request.
     *
     * @param params the params
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36476,
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }

        params.put("action", "login_sms_check");
        params.put("step", step);
        params.put("code", code);
        // step must be non-null here, since step.equals is called on it.
        if (step.equals("4")) {
            params.put("vcode", vcode);
        }

        params.put("mobile", mobile);
        if ("4".equals(step)) {
            // Only step 4 calls setRequestPost. Other steps leave the flag as the base class or an
            // earlier call set it.
            setRequestPost(true);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36477,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(object);
        if (object != null) {
            errorCode = object.optInt("errorCode");
            errorMsg = object.optString("errorMsg");
            // Step "4" with errorCode 0 and a userinfo object fills loginInfo. Step "3" with
            // errorCode 0 only records errorCode and errorMsg.
            if (step.equals("4") && errorCode == 0) {
                JSONObject userinfo = object.optJSONObject("userinfo");
                if (userinfo != null) {
                    loginInfo.setCust_img(userinfo.optString("cust_img"));
                    loginInfo.setCustid(userinfo.optString("custid"));
                    loginInfo.setNickname(userinfo.optString("nickname"));
                    loginInfo.setToken_id(userinfo.optString("token_id"));
                    loginInfo.setViptype(userinfo.optString("viptype"));
                    loginInfo.setEmail(userinfo.optString("email"));
                    loginInfo.setPhone(userinfo.optString("phone"));
                    loginInfo.setMdd_code(userinfo.optString("mdd_code"));
                }
            }
        }
    }
}
