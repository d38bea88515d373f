/*
 * Builds and parses the Alipay login call. request adds the action, the auth code, device info, an
 * optional create_auth_code flag and a device identifier from FMAgent, then passes the map to the
 * parent. hanler reads the reply. In auth-code mode the reply's info string is kept for getInfo.
 * Otherwise the user id and display name are taken from the info object and sent to LoginManager.
 */
package com.dangdang.loginplug.request;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.loginplug.thirdlogin.LoginManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝登录/匹配账户HTTPRequest
 */
public final class AlipayLoginRequest extends DeviceInfoRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String authCode;
    private String userId;
    private String realName;
    private String info;
    /**
     * When true, the server is asked to create an auth code, and the reply is kept as a string
     * rather than treated as a login.
     */
    private boolean createAuthCode = false;

    public AlipayLoginRequest(Context context, String authCode, boolean createAuthCode) {
        super(context);
        this.authCode = authCode;
        this.createAuthCode = createAuthCode;
    }


    public final String getInfo() {
        return info;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When the Robust redirect handles the call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31628, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("action", "login_third_alipay");
        params.put("auth_code", authCode);
        // The map returned by appendDeviceInfo replaces params, so the flag and identifier below
        // go into that map.
        params = appendDeviceInfo(params);
        if (createAuthCode){
            params.put("create_auth_code", "1");
        }

        String zenbedexUdid = FMAgent.onEvent(mContext.getApplicationContext());
        // A null or empty identifier is not sent at all.
        if (zenbedexUdid != null && !"".equals(zenbedexUdid))
        {
            params.put("zenbedex_udid", zenbedexUdid);
        }

        super.request(params);
    }



    @Override
    public final void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31629, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        if (json == null)
        {
            return;
        }

        int errorCode = json.optInt("errorCode");
        if (errorCode == 0)
        {
            if (createAuthCode){
                info = json.optString("info");
            }else{
                JSONObject jsonObj = json.optJSONObject("info");
                try
                {
                    userId = jsonObj.optString("user_id");
                    realName= jsonObj.optString("real_name");
                    // Falls back to the user id when real_name is absent or empty, e.g. user_id
                    // "123" with no real_name gives realName "123".
                    if(TextUtils.isEmpty(realName)){
                        realName=jsonObj.optString("user_id");
                    }
                }
                catch (Exception e)
                {
                    // Reached when info is not an object: jsonObj is null, so realName becomes
                    // null and userId keeps its earlier value.
                    realName = jsonObj != null ? jsonObj.optString("user_id") : null;
                }
                // Runs even after the catch, with whatever userId and realName then hold.
                LoginManager.getInstance().notifyLoginResult(userId, "alipay", realName, "");
            }
        }

    }
}
