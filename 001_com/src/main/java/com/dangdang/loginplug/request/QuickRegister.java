/*
 * Drives a multi-step mobile registration. The caller picks a step with initMobileStep,
 * initPasswordStep or initFullStep ("2", "3" or "4"; a new instance starts at "1"), and may set
 * the captcha input and validateToken. request then builds the reg_in_quickly_v2 parameters,
 * appends device info, captcha fields and FMAgent output, and sends them to the /mapi/user base
 * URL. hanler reads the shared step field, so only a successful step "4" response builds a
 * LoginInfo. captchaRequired and zenbedexToken carry server hints back to the caller between
 * steps.
 */
package com.dangdang.loginplug.request;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.utils.HttpSchemeHelper;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class QuickRegister extends DeviceInfoRequest {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until a step "4" response with errorCode 0 arrives, so getLoginInfo returns null before
     * that.
     */
    private LoginInfo loginInfo; // 登录
    private String mobile = "";
    private String password = "";
    private String verifyCode = "";
    public String step = "1";
    /**
     * Starts true, so captcha fields are sent unless the caller clears this flag.
     */
    private boolean captchaRequired = true;
    public String captchaKey;
    public String captchaCode;
    private String validateToken;
    public boolean zenbedexVerifyEnabled = true;
    public String zenbedexToken;
    /**
     * Set at the start of request and read in hanler to log the elapsed milliseconds.
     */
    private long requestStartTime = 0;

    public QuickRegister(Context context) {
        super(context);
        HttpSchemeHelper.configureHttps(context, this);
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setCaptchaRequired(boolean captchaRequired) {
        this.captchaRequired = captchaRequired;
    }

    public boolean isCaptchaRequired() {
        return captchaRequired;
    }

    public void setValidateToken(String token) {
        validateToken = token;
    }

    /**
     * Each init method overwrites only the fields it takes, so values from an earlier call remain.
     * For example, initMobileStep after initFullStep keeps the old password and verifyCode.
     */
    public void initMobileStep(String mobile) {
        this.mobile = mobile;
        step = "2";
    }

    public void initPasswordStep(String mobile, String code) {
        this.mobile = mobile;
        verifyCode = code;
        step = "3";
    }

    public void initFullStep(String mobile, String pwd, String code) {
        this.mobile = mobile;
        password = pwd;
        verifyCode = code;
        step = "4";
    }

    public void setCaptchaInput(String key, String code) {
        captchaKey = key;
        captchaCode = code;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 31654, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        requestStartTime = System.currentTimeMillis();
        // validateToken is sent only on step "2", and only when both the stored
        // is_zenbedex_reg_verify flag and zenbedexVerifyEnabled are true. It is null if
        // setValidateToken was never called.
        if (KvStore.getInstance().getBoolean("is_zenbedex_reg_verify") && zenbedexVerifyEnabled && step.equals("2")) {
            params.put("validateToken", validateToken);
        }
        params.put("action", "reg_in_quickly_v2");
        params.put("mobile", mobile);
        // GET 请求的密码需要再编码一次
        if (AppSwitches.getPwdEncrypt() == 1) {
            // use_code is set only in this branch. Here the password's default-charset bytes are
            // RSA-encrypted by Security before the same one-pass (POST) or two-pass URL encoding
            // that the plain branch uses.
            params.put("use_code", "1");
            if (isPostRequest())
                params.put("password", URLEncoder.encode(Security.rsaEncrypt(password.getBytes())));
            else
                params.put("password", URLEncoder.encode(URLEncoder.encode(Security.rsaEncrypt(password.getBytes()))));
        } else {
            if (isPostRequest())
                params.put("password", URLEncoder.encode(password));
            else
                params.put("password", URLEncoder.encode(URLEncoder.encode(password)));
        }
        params.put("verify", verifyCode);
        params.put("step", step);

        // The captcha and FMAgent values go into the map returned by appendDeviceInfo, and that
        // map, not params, is what reaches super.request.
        Map<String, String> dParams = appendDeviceInfo(params);

        // If setCaptchaInput was never called, captcha_key and captcha_code are put as null.
        if(captchaRequired) {
            dParams.put("captcha_key", captchaKey);
            dParams.put("captcha_code", captchaCode);
        }

        // 增加同盾数据
        String zenbedex = FMAgent.onEvent(mContext.getApplicationContext());
        // Null and empty results are both skipped, so zenbedex_udid is left out rather than sent
        // blank.
        if (zenbedex != null && !"".equals(zenbedex)) {
            dParams.put("zenbedex_udid", zenbedex);
        }
        super.request(dParams);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 31655, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (json == null) {
            return;
        }

        // A missing or JSON-null errorCode leaves all state unchanged. zenbedexToken is read on
        // success and on failure alike.
        if (!json.isNull("errorCode")) {
            int errCode = json.optInt("errorCode");
            zenbedexToken = json.optString("zenbedex");
            String errMsg = json.optString("errorMsg");
            // A success response may still carry errorMsg, which is then shown as a toast.
            if (errCode == 0) {
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastManager.getInstance(mContext).showText(errMsg);
                }

                // 只有step是4时，才解析登录token信息
                if (step.equals("4")) {
                    loginInfo = new LoginInfo();
                    String custImg = json.optString("url");
                    loginInfo.setCust_img(custImg);
                    loginInfo.setCustid(json.optString("custid"));
                    loginInfo.setNickname(json.optString("nickname"));
                    loginInfo.setToken_id(json.optString("token_id"));
                    loginInfo.setViptype(json.optString("viptype"));
                    loginInfo.setEmail(json.optString("email"));
                    loginInfo.setPhone(json.optString("phone"));
                    loginInfo.setMdd_code(json.optString("mdd_code"));
                    if (StringUtils.nullToEmpty(step).equals("4")) {
                        try {
                            // Logs the time since request started as an int of milliseconds,
                            // tagged #https=1 or #https=0 from the stored FLAG_NEW_HTTP_TO_HTTPS
                            // flag. A reply 850 ms after request logs 850. Any exception from
                            // logging is swallowed so parsing continues.
                            if (KvStore.getInstance().getBoolean("FLAG_NEW_HTTP_TO_HTTPS")) {
                                DebugLog.logEvent(mContext, 1715, 6004, "", "", (int)(System.currentTimeMillis() - requestStartTime), "#https=1");
                            } else {
                                DebugLog.logEvent(mContext, 1715, 6004, "", "", (int)(System.currentTimeMillis() - requestStartTime), "#https=0");
                            }
                        } catch (Exception ignored) {}
                    }
                    JSONObject detailJson  = json.optJSONObject("task_msg");
                    // optJSONObject returns null when task_msg is absent or not an object, and the
                    // task fields then stay unset.
                    if(detailJson != null && !JSONObject.NULL.equals(detailJson)){
                        loginInfo.setErrorMsg(detailJson.optString("errorMsg"));
                        loginInfo.setAddress_yb(detailJson.optString("address_yb"));
                    }
                }
            } else {
                // Other nonzero codes change only zenbedexToken.
                if (errCode == 111 || errCode == 46) {
                    // Nothing in this class sets it back to false; only setCaptchaRequired does
                    // that.
                    captchaRequired = true;
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // When a patch supports the call, its result is returned as the URL instead of the built
        // one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 31656, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return HttpSchemeHelper.buildBaseUrl(mContext, params, "/mapi/user");
    }
}
