/*
 * Runs the username and password login and turns the reply into state the caller reads afterwards.
 * request() sends the credentials, the optional captcha pair, extraParams and device info;
 * depending on AppConfig.getPwdEncrypt, the password is either RSA-encrypted through Security and
 * flagged with use_code, or only URL-encoded. hanler() clears extraParams, then branches on
 * errorCode: 111 with need_captcha sets captchaRequired, and 0 fills loginInfo from userinfo.
 * Codes 100021 and 100022 read verification fields and the order recorder through
 * parseOrderRecorder, and 100024 turns the toast off. getGatewayUrl switches the request to https.
 */
package com.dangdang.loginplug.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.verify.model.OrderVerifyModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Password login request.
 * <p/>
 * 1.输入用户名或密码，登录<br/>
 * 2.如果存在验证信息，需要提交。如果不存在无需提交<br/>
 * 3.解析本次请求是否需要提交验证码<br/>
 * 4.解析本次请求验证码错误<br/>
 * 5.客户信息
 */
public final class PasswordLoginRequest extends DeviceInfoRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String username = "";
    private String password = "";
    private String isNewVerify;
    /**
     * Set only by a 111 response with a non-empty need_captcha and never reset to false by this
     * class, so it stays true for later responses on the same instance.
     */
    private boolean captchaRequired;
    public String mobile;
    public String captchaKey, captchaCode;
    public String code;
    /**
     * Refilled by parseOrderRecorder: cleared whenever order_recorder is present, then given one
     * entry per element of product_ids.
     */
    public List<OrderVerifyModel> orderVerifyModels = new ArrayList<OrderVerifyModel>();
    /**
     * Read with optInt, so a missing errorCode gives 0. hanler still skips every branch in that
     * case because of its isNull check.
     */
    public int errorCode;
    private LoginInfo loginInfo;
    public Map<String, String> extraParams;
    public String serviceLink;
    public int remainTime;
    public boolean specTips;

    public PasswordLoginRequest(Context context) {
        super(context);
        mContext = context;
        loginInfo = new LoginInfo();
    }

    /**
     * Is captcha required.
     *
     * @return the boolean
     */
    public final boolean isCaptchaRequired() {
        return captchaRequired;
    }

    /**
     * Sets credentials.
     *
     * @param u the u
     * @param p the p
     */
    public final void setCredentials(String u, String p) {
        username = u;
        password = p;
    }

    /**
     * Sets new verify.
     *
     * @param isNewVerify the is new verify
     */
    public final void setIsNewVerify(String isNewVerify) {
        this.isNewVerify = isNewVerify;
    }

    /**
     * Sets captcha.
     *
     * @param captchaKey  the captcha key
     * @param captchaCode the captcha code
     */
    public final void setCaptcha(String captchaKey, String captchaCode) {
        this.captchaKey = captchaKey;
        this.captchaCode = captchaCode;
    }

    /**
     * Gets login info.
     *
     * @return the login info
     */
    public final LoginInfo getLoginInfo() {
        return this.loginInfo;
    }

    /**
     * Request.
     *
     * @param params the params
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36469,
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("action", "login_user_v2");
        params.put("username", username);
        params.put("isNewVerify", isNewVerify);
        // When getPwdEncrypt() returns 1, the password bytes go through Security.rsaEncrypt and
        // the result is URL-encoded. Any other value sends the URL-encoded plain password without
        // use_code.
        if (AppConfig.getPwdEncrypt() == 1) {
            params.put("use_code", "1");
            params.put("password", URLEncoder.encode(Security.rsaEncrypt(password.getBytes())));
        } else {
            params.put("password", URLEncoder.encode(password));
        }
        // Only captchaKey is checked here, so captchaCode is sent whenever a key is set, whatever
        // its value.
        if (!StringUtils.isEmpty(captchaKey)) {
            params.put("captcha_key", captchaKey);
            params.put("captcha_code", captchaCode);
        }
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        // appendDeviceInfo returns the map that goes on to the base class, so params is
        // reassigned.
        params = appendDeviceInfo(params);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36470,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(object);
        // extraParams is emptied on every response, before the null check, so values the caller
        // set apply to one request only.
        if (extraParams != null) {
            extraParams.clear();
        }
        if (object == null) {
            return;
        }

        errorCode = object.optInt("errorCode");
        String url = object.optString("url");
        String needCaptcha = object.optString("need_captcha");//为空无键值
        // The top-level url field is stored as the avatar whatever the errorCode; a missing url
        // gives an empty string.
        String custImg = url;
        loginInfo.setCust_img(custImg);
        // A spec_tips of 1 gives specTips true and setShowToast(false); an absent or any other
        // value shows the toast.
        specTips = object.optInt("spec_tips", 0) == 1;
        setShowToast(!specTips);

        if (!object.isNull("errorCode")) {
            // need_captcha is an empty string when the key is absent, so a 111 without it leaves
            // captchaRequired unchanged.
            if (errorCode == 111 && !TextUtils.isEmpty(needCaptcha)) {
                captchaRequired = true;
            }
            if (errorCode == 0) {
                JSONObject userinfo = object.optJSONObject("userinfo");
                if (userinfo != null && !JSONObject.NULL.equals(userinfo)) {
                    loginInfo.setCustid(userinfo.optString("custid"));
                    loginInfo.setNickname(userinfo.optString("nickname"));
                    loginInfo.setToken_id(userinfo.optString("token_id"));
                    loginInfo.setViptype(userinfo.optString("viptype"));
                    loginInfo.setEmail(userinfo.optString("email"));
                    loginInfo.setPhone(userinfo.optString("phone"));
                    loginInfo.setMdd_code(userinfo.optString("mdd_code"));
                } else {
                    // A 0 without a userinfo object returns here, skipping the later code checks.
                    return;
                }
            }
            if (errorCode == 100021) {
                // For 100021, mobile, code and service_link are read before the order recorder is
                // parsed.
                mobile = object.optString("mobile");
                code = object.optString("code");
                serviceLink = object.optString("service_link");
                if (parseOrderRecorder(object)) {
                    return;
                }
            }
            if (errorCode == 100022) {
                code = object.optString("code");
                if (parseOrderRecorder(object)) {
                    return;
                }
            }
            if (errorCode == 100024) {
                setShowToast(false);
            }
        }
    }

    /**
     * Returns true only when order_recorder is present but has no product_ids array; in that case
     * remainTime has been reset and orderVerifyModels cleared. Returns false when order_recorder
     * is absent, which leaves both as they were, and also after the list has been filled.
     */
    private boolean parseOrderRecorder(JSONObject object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36471,
                new Class[]{JSONObject.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JSONObject recorder = object.optJSONObject("order_recorder");
        if (recorder != null) {
            remainTime = recorder.optInt("remain_time", 0);
            JSONArray jsonProducts = recorder.optJSONArray("product_ids");
            orderVerifyModels.clear();
            if (null == jsonProducts) {
                return true;
            }

            // Each element yields one model with state 2. If an element is not an object,
            // getJSONObject throws and the exception is printed, but a model with only state set
            // is still added. The list length therefore always equals product_ids.length().
            for (int n = 0; n < jsonProducts.length(); n++) {
                OrderVerifyModel orderVerifyModel = new OrderVerifyModel();
                orderVerifyModel.state = 2;
                JSONObject jsonObject = null;
                try {
                    jsonObject = jsonProducts.getJSONObject(n);
                    orderVerifyModel.pId = jsonObject.optString("pid");
                    orderVerifyModel.imgUrl = jsonObject.optString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                orderVerifyModels.add(orderVerifyModel);
            }
        }
        return false;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 36472,
                new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String url = "/mapi/user/index.php?";
        // Switching to https happens here, as a side effect of asking for the URL, not in
        // request().
        setUseHttps(true);
        return url;
    }

}
