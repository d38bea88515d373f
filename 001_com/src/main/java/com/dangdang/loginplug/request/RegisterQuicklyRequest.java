/*
 * Drives quick registration by mobile number as a numbered step sequence against the /mapi/user
 * gateway. Callers move step from its default "1" to "2", "3" or "4" through the setMobile
 * setters, which also store the mobile, code and password, and then call request. request sends
 * action reg_in_quickly_v2 with the step, an encoded password, the device info, the captcha fields
 * while needCaptcha is true, and any extraParams. hanler reads errorCode, zenbedex and
 * verify_type. It builds loginInfo and logs the elapsed time only after a successful step "4", and
 * turns needCaptcha back on for error codes 111 and 46.
 */
package com.dangdang.loginplug.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.utils.HttpHelper;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * TODO<快速注册请求类，获取用户信息>
 */

public final class RegisterQuicklyRequest extends DeviceInfoRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LoginInfo loginInfo;
    private String mobile = "";
    private String password = "";
    private String verifyCode = "";
    /**
     * Sent as step, and only "4" makes hanler build loginInfo. The setters never clear fields from
     * earlier steps, and password stays "" until setMobilePasswordVerify.
     */
    public String step = "1";
    public String zenbedexToken;
    public Map<String, String> extraParams;
    /**
     * 是否需要验证码
     */
    private boolean needCaptcha = true;
    public String captchaKey;
    public String captchaCode;
    /**
     * The reply's verify_type: "3" when the code was sent by a voice call or similar and is
     * checked without a new SMS.
     */
    public String verifyType;
    //添加请求开始时间
    private long requestStartTime = 0;

    public RegisterQuicklyRequest(Context context) {
        super(context);

        HttpHelper.applyHttpsSetting(context, this);

    }

    /**
     * 获取loginInfo(登录用户信息类)
     */
    public final LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * 设置手机是否需要输入验证码
     *
     * @param needCaptcha 是否需要验证码
     */
    public final void setNeedCaptcha(boolean needCaptcha) {
        // needCaptcha starts true, so captcha_key and captcha_code are sent until this is called
        // with false; hanler can only set it back to true.
        this.needCaptcha = needCaptcha;
    }

    /**
     * 获取手机是否需要输入验证码
     */
    public final boolean isNeedCaptcha() {
        return needCaptcha;
    }

    /**
     * TODO<设置手机号和获取步骤>
     *
     * @param mobile:手机号
     */
    public final void setMobileAndStep(String mobile) {
        this.mobile = mobile;
        step = "2";
    }

    /**
     * TODO<设置手机号及验证码和获取步骤>
     *
     * @param mobile:手机号
     * @param verifyCode:验证码
     */
    public final void setMobileAndVerify(String mobile, String verifyCode) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        step = "3";
    }

    /**
     * TODO<设置手机号，密码及验证码和获取步骤>
     *
     * @param mobile:   手机号
     * @param password: 密码
     * @param verifyCode: 验证码
     */
    public final void setMobilePasswordVerify(String mobile, String password,
                                              String verifyCode) {
        this.mobile = mobile;
        this.password = password;
        this.verifyCode = verifyCode;
        step = "4";
    }


    /**
     * TODO<设置验证码>
     *
     * @param captchKey:验证码key
     * @param captchCode:验证码值
     */
    public final void setCaptcha(String captchKey, String captchCode) {
        this.captchaKey = captchKey;
        this.captchaCode = captchCode;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36491, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The start time is taken before encoding, so the duration hanler logs covers everything
        // from here until the reply is handled.
        this.requestStartTime = System.currentTimeMillis();
        params.put("action", "reg_in_quickly_v2");
        params.put("mobile", mobile);
        // When getPwdEncrypt() returns 1, the password bytes are RSA-encrypted through
        // Security.rsaEncrypt and use_code=1 is added; any other value sends the password without
        // encryption.
        if (AppConfig.getPwdEncrypt() == 1) {
            params.put("use_code", "1");
            if (isPostRequest()) {
                params.put("password", URLEncoder.encode(Security.rsaEncrypt(password.getBytes())));
            } else {
                //GET请求时密码需URLEncode两次
                params.put("password", URLEncoder.encode(URLEncoder.encode(Security.rsaEncrypt(password.getBytes()))));
            }
        } else {
            // A GET encodes the value twice, so a plain password "a+b" is sent as "a%252Bb",
            // against "a%2Bb" for a POST.
            params.put("password", isPostRequest() ? URLEncoder.encode(password) : URLEncoder.encode(URLEncoder.encode(password)));
        }
        params.put("verify", verifyCode);
        params.put("step", step);
        // Outside the PatchProxy path appendDeviceInfo returns params itself, so dataMap is the
        // same map. Captcha and extra entries go in after the device keys, and extraParams can
        // override any earlier key.
        Map<String, String> dataMap = appendDeviceInfo(params);

        if (needCaptcha) {
            dataMap.put("captcha_key", captchaKey);
            dataMap.put("captcha_code", captchaCode);
        }
        if (extraParams != null) {
            dataMap.putAll(extraParams);
        }
        super.request(dataMap);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 36492, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        if (jsonObject == null) {
            return;
        }
        // isNull is true for a missing key as well as a JSON null, so a reply without errorCode
        // leaves every field as it was, including needCaptcha.
        if (!jsonObject.isNull("errorCode")) {
            int errorCode = jsonObject.optInt("errorCode");
            // Stored for every response that carries errorCode, success or not. optString gives ""
            // when zenbedex is absent.
            zenbedexToken = jsonObject.optString("zenbedex");
            verifyType = jsonObject.optString("verify_type");
            String errorMsg = jsonObject.optString("errorMsg");
            // errorCode 0 is the success branch; any errorMsg it carries is still shown as a
            // toast.
            if (errorCode == 0) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastManager.getInstance(mContext).show(errorMsg);
                }
                if (step.equals("4")) {
                    loginInfo = new LoginInfo();
                    // The avatar comes from the reply's url key, not cust_img as in the account
                    // replies, and all user fields are read from the top level of the reply.
                    String cust_img = jsonObject.optString("url");
                    loginInfo.setCust_img(cust_img);
                    loginInfo.setCustid(jsonObject.optString("custid"));
                    loginInfo.setNickname(jsonObject.optString("nickname"));
                    loginInfo.setToken_id(jsonObject.optString("token_id"));
                    loginInfo.setViptype(jsonObject.optString("viptype"));
                    loginInfo.setEmail(jsonObject.optString("email"));
                    loginInfo.setPhone(jsonObject.optString("phone"));
                    loginInfo.setMdd_code(jsonObject.optString("mdd_code"));
                    /* 请求结束时间 */
                    if (StringUtils.safe(step).equals("4")){
                        // The elapsed time is cast to int milliseconds (850 ms logs 850) and
                        // tagged #https=1 or #https=0 from the FLAG_NEW_HTTP_TO_HTTPS value; any
                        // exception is swallowed so logging cannot stop the reply from being
                        // handled.
                        try {
                            if (KvStore.getInstance().getBoolean("FLAG_NEW_HTTP_TO_HTTPS")) {
                                AppLogger.logEvent(mContext, 1715, 6004, "", "", (int) (System.currentTimeMillis() - requestStartTime), "#https=1");
                            } else {
                                AppLogger.logEvent(mContext, 1715, 6004, "", "", (int) (System.currentTimeMillis() - requestStartTime), "#https=0");
                            }
                        } catch (Exception e) {
                            
                        }
                    }
                }
            } else if (errorCode == 111 || errorCode == 46) {
                // Codes 111 and 46 switch needCaptcha back on so the next request carries
                // captcha_key and captcha_code; other non-zero codes change nothing beyond the
                // fields already read.
                needCaptcha = true;
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36493, new Class[]{Map.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Unlike the fixed paths of the other requests, this URL is built by HttpHelper.buildUrl
        // from the context, the params and the /mapi/user base.
        return HttpHelper.buildUrl(mContext,params, "/mapi/user");
    }
}
