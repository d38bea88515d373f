/*
 * Builds a mobile-number login call. request() records a start time, fills params from the public
 * fields (mobile, vcode, step, pwd, the optional captcha pair and extraParams), appends device
 * info and hands off to the base class. hanler() copies the response's userinfo object into
 * loginInfo. Only when userinfo is present does it also report the time elapsed since request(),
 * tagged with whether the https flag is set. Callers set the public fields before request() and
 * read loginInfo once the response is handled; the constructor also applies HttpHelper's https
 * setting to this request.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.utils.HttpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * The type Mobile login request.
 * <p/>
 */
public final class MobileLoginRequest extends DeviceInfoRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in request() and read in hanler(), where the difference is cast to int milliseconds: a
     * start at 1000 and a response at 1850 reports 850.
     */
    private long requestStartTime = 0;
    public String mobile, vcode, step, pwd, captchaKey, captchaCode;
    /**
     * Created once in the constructor and filled in place, so each later response with userinfo
     * overwrites fields of the same object that callers may already hold.
     */
    public LoginInfo loginInfo;
    public Map<String, String> extraParams;

    /**
     * Instantiates a new Mobile login request.
     *
     * @param context the context
     */
    public MobileLoginRequest(Context context) {
        super(context);
        loginInfo = new LoginInfo();
        HttpHelper.applyHttpsSetting(context, MobileLoginRequest.this);
    }

    /**
     * Request.
     *
     * @param params the params
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36483,
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        requestStartTime = System.currentTimeMillis();

        params.put("action", "mobile_login");
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        params.put("step", step);
        params.put("pwd", pwd);
        // The captcha pair is sent only when captchaKey is non-empty and a code other than the
        // untouched "0,0,0,0" is given.
        if (!StringUtils.isEmpty(captchaKey)
                && (!"0,0,0,0".equals(captchaCode) && !StringUtils.isEmpty(captchaCode))) {
            params.put("captcha_key", captchaKey);
            params.put("captcha_code", captchaCode);
        }
        if (extraParams != null) {
            // extraParams is merged after the fixed keys, so an entry it shares with them, such as
            // step, replaces the value set above.
            params.putAll(extraParams);
        }

        // appendDeviceInfo returns the map passed on, so params is reassigned and the base class
        // receives that returned map.
        params = appendDeviceInfo(params);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36484,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(object);
        JSONObject userinfo = object.optJSONObject("userinfo");
        // A missing or non-object userinfo leaves loginInfo untouched and also skips the timing
        // report.
        if (userinfo != null && !JSONObject.NULL.equals(userinfo)) {
            loginInfo.setCustid(userinfo.optString("custid"));
            loginInfo.setNickname(userinfo.optString("nickname"));
            loginInfo.setToken_id(userinfo.optString("token_id"));
            loginInfo.setViptype(userinfo.optString("viptype"));
            loginInfo.setEmail(userinfo.optString("email"));
            loginInfo.setPhone(userinfo.optString("phone"));
            loginInfo.setCust_img(userinfo.optString("cust_img"));
            loginInfo.setMdd_code(userinfo.optString("mdd_code"));
            //上报登录耗时，并标记是否走https
            try {
                // Any exception while reading the flag or logging the event is printed and
                // swallowed, so the login result already copied into loginInfo stands.
                boolean httpsFlag = KvStore.getInstance().getBoolean("FLAG_NEW_HTTP_TO_HTTPS");
                if (httpsFlag) {
                    AppLogger.logEvent(mContext, 1717, 6004, "", "", (int) (System.currentTimeMillis() - requestStartTime), "#https=1");
                } else {
                    AppLogger.logEvent(mContext, 1717, 6004, "", "", (int) (System.currentTimeMillis() - requestStartTime), "#https=0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 36485,
                new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike the fixed paths of the sibling requests, this URL is built by HttpHelper from the
        // context and the params.
        return HttpHelper.buildUrl(mContext, param, "/mapi/mobile_login");
    }


}
