/*
 * Sends an account-merge bind-login call in which the go_operate value picks the step: login,
 * sendsms or checksms. The caller sets the public input fields first, request copies them all into
 * the parameters, and hanler parses the reply according to the same goOperate. A login reply
 * either asks for phone validation, setting useValidatePhone and usePhone, or carries user info
 * that fills loginModel. A passing checksms reply fills loginModel, and sendsms reads nothing
 * back.
 */
package com.dangdang.verify.net;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.model.BindLoginModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * <b>名称：</b>LoginRequest.java<br>
 * <b>描述：</b>用户绑定登录请求
 */
public final class LoginRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String captchaCode;
    public String captchaKey;
    public String username;
    public String password;
    /**
     * Chooses both the step the server runs and how hanler reads the reply, so it must stay
     * unchanged between sending and handling.
     */
    public String goOperate;
    public String mobile;
    public String vcode;

    public boolean useValidatePhone;
    public String usePhone;
    public BindLoginModel loginModel;

    public LoginRequest(Context context) {
        super(context);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39392, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // A failed response leaves loginModel, useValidatePhone and usePhone as they were.
        if (!checkResponse()) {
            return;
        }
        if ("login".equals(goOperate)) {
            parseLoginInfo(data);
        } else if ("sendsms".equals(goOperate)) {

        } else if ("checksms".equals(goOperate)) {
            parseCheckSms(data);
        }
    }

    private void parseLoginInfo(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 39394, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the value 1 turns validation on; 0 or a missing key means the user info is read
        // instead. When it is on, the method returns early and loginModel is not rebuilt.
        useValidatePhone = json.optInt("use_validate_phone", 0) == 1;
        if (useValidatePhone) {
            usePhone = json.optString("use_phone");
            return;
        }
        JSONObject jsonObject = json.optJSONObject("userinfo");
        loginModel = new BindLoginModel();
        loginModel.custId = jsonObject.optString("cust_id");
        loginModel.nickName = jsonObject.optString("nickname");
        loginModel.vipType = jsonObject.optString("viptype");
        loginModel.tokenId = jsonObject.optString("token_id");
        loginModel.permanentId = jsonObject.optString("permanent_id");
    }


    /**
     * Same userinfo-to-BindLoginModel mapping as the non-validation login path, but with no
     * use_validate_phone check.
     */
    private void parseCheckSms(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 39393, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject jsonObject = json.optJSONObject("userinfo");
        loginModel = new BindLoginModel();
        loginModel.custId = jsonObject.optString("cust_id");
        loginModel.nickName = jsonObject.optString("nickname");
        loginModel.vipType = jsonObject.optString("viptype");
        loginModel.tokenId = jsonObject.optString("token_id");
        loginModel.permanentId = jsonObject.optString("permanent_id");
    }

    @Override
    public final void request(Map<String, String> parameters) {
        if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 39395, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // All ten values are put whatever step goOperate names, so fields unused by a step are
        // sent with whatever they hold.
        parameters.put("a", "bind-login");
        parameters.put("bind", "1");
        parameters.put("c", "account-merge");
        parameters.put("captcha_code", captchaCode);
        parameters.put("captcha_key", captchaKey);
        parameters.put("username", username);
        parameters.put("password", password);
        parameters.put("go_operate", goOperate);
        parameters.put("mobile", mobile);
        parameters.put("vcode", vcode);
        super.request(parameters);
    }
}
