/*
 * Fetches app configuration with the get_config action and spreads the response over local fields
 * and shared stores. Most flags are kept as raw strings, and h5_login_status is reduced to "1" or
 * "0". The customer-service flag is written to KvStore under flag_customer, and the login
 * background URL is saved through LoginStore. Among the fields, only verifyByPayPassword, through
 * its getter, and the public refreshImgUrl are readable from outside the class.
 */
package com.dangdang.setting.request;

import android.content.Context;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取一些数据配置
 */
public class GetConfigRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    //语音搜索开关
    private String voiceSearch;
    private String umTrace;
    private String loginStatus;
    //是否通过支付密码验证
    private String verifyByPayPassword;

    private String homePopDiv;
    //跳转链接
    private String jumpLinkUrl;
    //h5版登录页面开关
    private String h5LoginStatus = "";
    //刷新图片 URL
    public String refreshImgUrl = "";

    private Context context;

    public GetConfigRequest(Context context) {
        super(context);
        this.context = context;
    }

    public final String getVerifyByPayPassword() {
        return verifyByPayPassword;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38255, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // action is put before the base parameters are added, so a base value for the same key
        // would replace it.
        params.put("action", "get_config");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38256, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        AppLogger.info("getConfig-response:" + data);
        AppLogger.debug("ddmonkey", "GetConfigOperate");
        // JSONObject.NULL.equals is true both for null and for the JSON null sentinel, so either
        // one returns early and leaves every field and both stores untouched.
        if (JSONObject.NULL.equals(data)) return;
        voiceSearch = data.optString("voice_search");
        umTrace = data.optString("umtrace");
        loginStatus = data.optString("login_status");
        verifyByPayPassword = data.optString("verify_by_paypassword");
        homePopDiv = data.optString("home_pop_div");
        jumpLinkUrl = data.optString("jump_link_url");
        refreshImgUrl = data.optString("refresh_img_url");
        //是否开启H5版默认登录
        String h5LoginStatusTemp = data.optString("h5_login_status");
        // Any value other than "1" becomes "0", so "2", "" and a missing key all give "0".
        if ("1".equals(h5LoginStatusTemp)) {
            h5LoginStatus = "1";
        } else {
            h5LoginStatus = "0";
        }
        // True only for the exact string "1"; a missing key gives "" and so false.
        boolean KFS = "1".equals(data.optString("imip_customer_service")) ? true : false;
        KvStore.getInstance().putBoolean("flag_customer", KFS);
        // 登录界面背景图
        String loginBackgroundUrl = data.optString("loginreg_img_url");
        // This is saved even when the key is missing, in which case an empty string is stored.
        LoginStore.getInstance(mContext).saveLoginBackground(loginBackgroundUrl);
    }
}
