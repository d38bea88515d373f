/*
 * Sends the account-merge bind-login call and parses its reply according to goOperate. request
 * fills the parameters from the public fields, so callers set captcha, credentials, mobile, vcode
 * and goOperate before sending. hanler then reads the reply: for "login" it either flags that
 * phone validation is needed or builds a BindLoginModel from userinfo, for "checksms" it always
 * builds the model, and for "sendsms" it reads nothing. Results stay in usePhoneValidate, usePhone
 * and loginModel for the caller, and each overriding or parsing method first lets PatchProxy
 * replace it.
 */
package com.dangdang.verify.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.verify.model.BindLoginModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class BindLoginRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String captchaCode;
    public String captchaKey;
    public String username;
    public String password;
    /**
     * Chooses both the go_operate value sent and how hanler parses the reply; any value besides
     * login, sendsms and checksms leaves the reply unparsed.
     */
    public String goOperate;
    public String mobile;
    public String vcode;
    /**
     * Set only when a login reply asks for phone validation; otherwise it keeps its earlier value.
     */
    public String usePhone;
    /**
     * Null until a successful login or checksms reply, which replaces it with a new model each
     * time.
     */
    public BindLoginModel loginModel;
    public boolean usePhoneValidate;


    public BindLoginRequest(Context context) {
        super(context);
    }

    @Override
    public final void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33904, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(root);
        // Parsing only goes on when the base class's checkResponse accepts the reply.
        if (!checkResponse()) {
            return;
        }
        if ("login".equals(goOperate)) {
            parseLogin(root);
        } else if ("sendsms".equals(goOperate)) {
            // nothing to parse after sending the sms
        } else if ("checksms".equals(goOperate)) {
            parseLoginWithSms(root);
        }
    }

    private void parseLoginWithSms(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33905, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        JSONObject j = root.optJSONObject("userinfo");
        loginModel = new BindLoginModel();
        loginModel.custId = j.optString("cust_id");
        loginModel.nickName = j.optString("nickname");
        loginModel.vipType = j.optString("viptype");
        loginModel.tokenId = j.optString("token_id");
        loginModel.permanentId = j.optString("permanent_id");
    }

    private void parseLogin(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33906, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        // True only when use_validate_phone is exactly 1; a missing key counts as 0. In that case
        // userinfo is not read, so loginModel keeps what it held before.
        usePhoneValidate = root.optInt("use_validate_phone", 0) == 1;
        if (usePhoneValidate) {
            usePhone = root.optString("use_phone");
            return;
        }

        // Same mapping as parseLoginWithSms; optString gives an empty string for any key missing
        // from userinfo.
        JSONObject j = root.optJSONObject("userinfo");
        loginModel = new BindLoginModel();
        loginModel.custId = j.optString("cust_id");
        loginModel.nickName = j.optString("nickname");
        loginModel.vipType = j.optString("viptype");
        loginModel.tokenId = j.optString("token_id");
        loginModel.permanentId = j.optString("permanent_id");
    }

    @Override
    public final void request(Map<String, String> keyValuePairs) {
        if (PatchProxy.proxy(new Object[]{keyValuePairs}, this, changeQuickRedirect, false, 33907, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        // The fixed a=bind-login, c=account-merge and bind=1 go with every call, followed by all
        // input fields whether or not the current goOperate uses them.
        keyValuePairs.put("a", "bind-login");
        keyValuePairs.put("bind", "1");
        keyValuePairs.put("c", "account-merge");
        keyValuePairs.put("captcha_code", captchaCode);
        keyValuePairs.put("captcha_key", captchaKey);
        keyValuePairs.put("username", username);
        keyValuePairs.put("password", password);
        keyValuePairs.put("go_operate", goOperate);
        keyValuePairs.put("mobile", mobile);
        keyValuePairs.put("vcode", vcode);
        // The map goes to ApiRequest only after every key is added.
        super.request(keyValuePairs);
    }

}
