/*
 * Fetches the app configuration with the "get_config" action and spreads the reply across fields
 * and stores. hanler runs the base handling and logs the raw reply. It then copies several string
 * settings and URLs into fields, saves a customer-service flag in KvStore and passes the login
 * background image URL to LoginStore. Only verifyByPayPassword, through its getter, and the public
 * refreshImgUrl are readable from outside.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.KvStore;
import com.dangdang.loginplug.utils.LoginStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * desc: 获取配置信息接口
 */
public final class ConfigRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String verifyByPayPassword;
    private String homePopDiv;

    private String jumpLinkUrl;

    private String voiceSearch;

    private String umtrace;

    private String loginStatus;

    /**
     * Holds "" until a reply is handled, then always "1" or "0".
     */
    private String h5LoginStatus = "";

    private Context appContext;

    public String refreshImgUrl = "";

    public ConfigRequest(Context context) {
        super(context);
        appContext = context;
    }

    public String getVerifyByPayPassword() {
        return verifyByPayPassword;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32299, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("action", "get_config");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32300, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        // Logging comes before the null check, so a null reply is still written to the log.
        DebugLog.info("getConfig-response:" + json);
        DebugLog.debug("ddmonkey", "GetConfigOperate");
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        // optString returns "" for a missing key, so absent settings become empty strings rather
        // than null.
        voiceSearch = json.optString("voice_search");
        umtrace = json.optString("umtrace");
        loginStatus = json.optString("login_status");
        verifyByPayPassword = json.optString("verify_by_paypassword");
        homePopDiv = json.optString("home_pop_div");
        jumpLinkUrl = json.optString("jump_link_url");
        refreshImgUrl = json.optString("refresh_img_url");
        // Any value other than exactly "1", including a missing key, becomes "0".
        if ("1".equals(json.optString("h5_login_status"))) {
            h5LoginStatus = "1";
        } else {
            h5LoginStatus = "0";
        }
        // Stores true only when imip_customer_service is the string "1"; a missing key or any
        // other value stores false.
        KvStore.getInstance().putBoolean("flag_customer",
            "1".equals(json.optString("imip_customer_service")));
        final String loginregImgUrl = json.optString("loginreg_img_url");
        // This is saved even when the key is missing, in which case the URL passed is "".
        LoginStore.getInstance(mContext).saveLoginBackground(loginregImgUrl);
    }

}
