/*
 * Performs a third-party login as a POST to the fixed relative path that getGatewayUrl returns.
 * The constructor fixes the provider id and name. setThirdInfo and setAccessToken fill in the
 * profile fields and token, which request sends together with device info. Once a reply passes
 * checkResponse, hanler sets five binding flags and builds a fresh LoginInfo from the userInfo
 * object.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 第三方登录请求 ThirdPartyLogin <BR>
 * 第三方登录请求
 */
public final class ThirdPartyLogin extends DeviceInfoRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String custThirdId;
    private String openId;
    private String thirdName;
    private String petname;
    private String gender;
    private String avatar;
    private String accessToken;

    /**
     * Null until a reply that passes checkResponse carries a userInfo object. Each such reply
     * replaces it with a new instance.
     */
    public LoginInfo loginInfo;

    public boolean needBindMobile;
    public boolean bindMobile;
    public boolean weixinLogin;
    public boolean bindDangdang;
    public boolean weixinBindDangdang;

    public ThirdPartyLogin(Context context, String custThirdId, String thirdName)
    {
        super(context);
        this.custThirdId = custThirdId;
        this.thirdName = thirdName;
        // Marks the request to be sent as a POST.
        setRequestPost(true);
    }

    public final void setThirdInfo(String openId, String petname, String gender, String avatar)
    {
        this.openId = openId;
        this.petname = petname;
        this.gender = gender;
        this.avatar = avatar;
    }

    public final void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    @Override
    public final void request(Map<String, String> params)
    {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36442,new Class[]{Map.class},void.class).isSupported)return;
        params.put("cust_third_id", custThirdId);
        params.put("third_name", thirdName);
        params.put("open_id", openId);
        params.put("third_petname", petname);
        params.put("third_gender", gender);
        params.put("third_avatar", avatar);
        params.put("access_token", accessToken);
        // When thirdName is "sina", the open id overwrites the access token put just above, so
        // setAccessToken has no effect in that case.
        if ("sina".equals(thirdName)) {
            params.put("access_token", openId);
        }
        super.request(appendDeviceInfo(params));
    }

    @Override
    public final void hanler(JSONObject data)
    {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36443,new Class[]{JSONObject.class},void.class).isSupported)return;
        super.hanler(data);
        // A reply that checkResponse rejects leaves all flags and loginInfo as they were.
        if (!checkResponse())
        {
            return;
        }
        needBindMobile = data.optInt("need_bind_mobile", 0) == 1;
        weixinLogin = data.optInt("weixin_login", 0) == 1;
        bindMobile = data.optInt("bind_mobile", 0) == 1;
        bindDangdang = data.optInt("bind_dangdang", 0) == 1;
        weixinBindDangdang = data.optInt("weixin_bind_dangdang", 0) == 1;
        // The key here is userInfo with a capital I, unlike the userinfo key that ThirdLogin
        // reads.
        JSONObject object = data.optJSONObject("userInfo");
        if (null == object || JSONObject.NULL.equals(object))
        {
            return;
        }
        loginInfo = new LoginInfo();
        loginInfo.setCust_img(object.optString("cust_img"));
        loginInfo.setCustid(object.optString("custid"));
        loginInfo.setToken_id(object.optString("token_id"));
        loginInfo.setNickname(object.optString("nickname"));
        loginInfo.setViptype(object.optString("viptype"));
        loginInfo.setEmail(object.optString("email"));
        loginInfo.setPhone(object.optString("phone"));
        loginInfo.setMdd_code(object.optString("mdd_code"));
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params)
    {
        // The URL is a fixed relative path. No PatchProxy check runs first, and params is not
        // used, so nothing from the map is added here.
        return "/jmapi/account/account_third_login?";
    }

}
