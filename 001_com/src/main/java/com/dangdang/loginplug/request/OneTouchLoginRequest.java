/*
 * Builds a one-touch login call from the type and token given at construction, plus two optional
 * ids set through setAuthParams. request() calls the base class first, then turns on https and
 * adds the action, the type, the URL-encoded token and any non-empty ids to the same map. hanler()
 * builds a fresh LoginInfo from userinfo only when checkResponse passes, so loginInfo stays null
 * until such a response arrives.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * The type One touch login request.
 */
public final class OneTouchLoginRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String token;
    private String oneTouchType;
    private String mdProcessId;
    private String mdAuthCode;
    /**
     * Each response that passes checkResponse and carries userinfo replaces this with a new object
     * instead of updating the old one.
     */
    public LoginInfo loginInfo;

    /**
     * Instantiates a new One touch login request.
     *
     * @param context       the context
     * @param oneTouchType  the one touch type
     * @param token         the token
     */
    public OneTouchLoginRequest(Context context, String oneTouchType, String token) {
        super(context);
        this.oneTouchType = oneTouchType;
        this.token = token;
    }

    /**
     * Sets auth params.
     *
     * @param mdProcessId the md process id
     * @param mdAuthCode  the md auth code
     */
    public final void setAuthParams(String mdProcessId, String mdAuthCode) {
        // Must be called before request() to take effect. A null or empty value keeps the matching
        // key out of the params.
        this.mdProcessId = mdProcessId;
        this.mdAuthCode = mdAuthCode;
    }

    /**
     * Request.
     *
     * @param params the params
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36481,
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }

        super.request(params);
        setUseHttps(true);
        params.put("action", "login_one_touch");
        params.put("type", oneTouchType);
        // The one-argument URLEncoder.encode uses the platform's default charset, so reserved
        // characters in the token become percent escapes before it is put in params.
        params.put("token", URLEncoder.encode(token));
        if (!StringUtils.isEmpty(mdProcessId)) {
            params.put("mdProcessId", mdProcessId);
        }
        if (!StringUtils.isEmpty(mdAuthCode)) {
            params.put("mdAuthCode", mdAuthCode);
        }
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36482,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(object);
        // checkResponse comes from the base class and gates all parsing; when it fails, any
        // earlier loginInfo is kept.
        if (checkResponse()) {
            JSONObject userinfo = object.optJSONObject("userinfo");
            if (userinfo != null) {
                loginInfo = new LoginInfo();
                loginInfo.setCustid(userinfo.optString("custid"));
                loginInfo.setNickname(userinfo.optString("nickname"));
                loginInfo.setViptype(userinfo.optString("viptype"));
                loginInfo.setEmail(userinfo.optString("email"));
                loginInfo.setPhone(userinfo.optString("phone"));
                loginInfo.setCust_img(userinfo.optString("cust_img"));
                loginInfo.setToken_id(userinfo.optString("token_id"));
                loginInfo.setMdd_code(userinfo.optString("mdd_code"));
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        return "/mapi/login_one_touch/index.php?";
    }
}
