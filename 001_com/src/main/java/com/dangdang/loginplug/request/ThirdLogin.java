/*
 * Performs a third-party login with the action login_third. The constructor stores the provider's
 * ids, name and session, creates an empty LoginInfo and applies HTTPS settings. request sends
 * those values plus device info to the /mapi/login_third path. hanler shows the server's statusMsg
 * as a toast for errorCode 1 and stops for errorCode 45. Otherwise it sets four binding flags and
 * copies the userinfo fields into the LoginInfo that getLoginInfo returns.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.utils.HttpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录请求 ThirdLogin <BR>
 * 第三方登录请求
 */
public final class ThirdLogin extends DeviceInfoRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String custThirdId = "";
    private String wxOpenId = "";
    private String thirdName = "";
    private String thirdSession = "";
    /**
     * Created once in the constructor and filled in place by hanler, so getLoginInfo returns the
     * same instance before and after a reply.
     */
    private LoginInfo loginInfo;
    private String qqUnionId;
    public boolean weixinLogin;
    public boolean bindDangdang;
    public boolean bindMobile;
    public boolean weixinBindDangdang;

    public ThirdLogin(Context context, String custThirdId, String wxOpenId, String thirdName, String thirdSession)
    {
        super(context);
        this.custThirdId = custThirdId;
        this.wxOpenId = wxOpenId;
        this.thirdName = thirdName;
        this.thirdSession = thirdSession;
        loginInfo = new LoginInfo();
        HttpHelper.applyHttpsSetting(context,this);
    }

    public final LoginInfo getLoginInfo()
    {
        return loginInfo;
    }

    @Override
    public final void request(Map<String, String> params)
    {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36464,new Class[]{Map.class},void.class).isSupported)return;
        params.put("action", "login_third");
        params.put("cust_third_id", custThirdId);
        params.put("wx_open_id", wxOpenId);
        params.put("third_name", thirdName);
        params.put("third_session", thirdSession);
        params.put("qq_union_id", qqUnionId);

        // When thirdName is "sina", the wxOpenId argument is also sent as access_token. thirdName
        // must be non-null here, because equals is called on it.
        if (thirdName.equals("sina")) {
            params.put("access_token", wxOpenId);
        }

        // The map passes through appendDeviceInfo, and what that returns is the map the base
        // request sends.
        super.request(appendDeviceInfo(params));
    }

    @Override
    public final void hanler(JSONObject data)
    {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36465,new Class[]{JSONObject.class},void.class).isSupported)return;
        super.hanler(data);

        if (data == null)
        {
            return;
        }
        int errorCode = data.optInt("errorCode");
        // errorCode 1 does not stop processing: after the toast, the flags and user info below are
        // still read. A missing statusMsg throws a JSONException, which is only logged.
        if (errorCode == 1)
        {
            try {
                String statusMsg = data.getString("statusMsg");
                ToastManager.getInstance(mContext).showToast(statusMsg);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // For errorCode 45 the flags and LoginInfo keep their earlier values.
        if (errorCode == 45)
        {
            return;
        }
        // Each flag is true only when the value is 1; a missing key or any other number gives
        // false.
        weixinLogin = data.optInt("weixin_login", 0) == 1;
        bindDangdang = data.optInt("bind_dangdang", 0) == 1;
        bindMobile = data.optInt("bind_mobile", 0) == 1;
        weixinBindDangdang = data.optInt("weixin_bind_dangdang", 0) == 1;
        JSONObject userInfoObject = data.optJSONObject("userinfo");
        // Without a userinfo object, LoginInfo keeps its current values. Right after construction
        // those are the values of a fresh LoginInfo.
        if (null == userInfoObject || JSONObject.NULL.equals(userInfoObject))
        {

            return;
        }

        String cust_img = userInfoObject.optString("cust_img");
        loginInfo.setCust_img(cust_img);
        loginInfo.setCustid(userInfoObject.optString("custid"));
        loginInfo.setToken_id(userInfoObject.optString("token_id"));
        loginInfo.setNickname(userInfoObject.optString("nickname"));
        loginInfo.setViptype(userInfoObject.optString("viptype"));
        loginInfo.setEmail(userInfoObject.optString("email"));
        loginInfo.setPhone(userInfoObject.optString("phone"));
        loginInfo.setMdd_code(userInfoObject.optString("mdd_code"));

        data.optJSONObject("task_msg");

    }

    @Override
    public final String getGatewayUrl(Map<String, String> params)
    {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36466, new Class[]{Map.class}, String.class);
		if (result.isSupported) return (String) result.result;
        return HttpHelper.buildUrl(mContext,params,"/mapi/login_third");
    }

}
