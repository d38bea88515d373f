/*
 * Sends the account login POST for the login type given at construction, plus the third-party
 * identity fields once setThirdUserInfo has filled them. request calls the base request first,
 * then puts loginType, the third-party keys and the device info into that same map. hanler builds
 * loginInfo from data.userInfo only when the response passes checkResponse.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * TODO<account_login 帐号登录Request类>
 */
public class AccountLoginRequest extends DeviceInfoRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String loginType;//登录类型
    private String thirdId;//第三方id
    private String thirdName;//第三方系统名称
    private String openId;//第三方系统给用户分配的唯一标识
    private String thirdPetname;//第三方系统昵称
    private String thirdGender;//第三方系统性别
    private String thirdAvatar;//第三方系统头像
    private String accessToken;// 第三方登陆access_token
    //用户登录信息
    public LoginInfo loginInfo;

    /**
     * TODO<使用本地账号登录构造函数>
     */
    public AccountLoginRequest(Context context, String loginType) {
        super(context);
        this.loginType = loginType;
        setRequestPost(true);
    }

    /**
     * TODO<设置第三方用户信息>
     *
     * @param thirdId:     第三方id
     * @param thirdName:   第三方系统名称
     * @param openId:      第三方系统给用户分配的唯一标识
     * @param thirdPetname:第三方系统昵称
     * @param thirdGender: 第三方系统性别
     * @param thirdAvatar: 第三方系统头像
     * @param accessToken: 第三方登陆access_token
     */
    public final void setThirdUserInfo(String thirdId, String thirdName,
                                       String openId,
                                       String thirdPetname, String thirdGender, String thirdAvatar,
                                       String accessToken) {

        this.thirdId = thirdId;
        this.thirdName = thirdName;
        this.openId = openId;
        this.thirdPetname = thirdPetname;
        this.thirdGender = thirdGender;
        this.thirdAvatar = thirdAvatar;
        this.accessToken = accessToken;
    }

    @Override
    public void request(Map<String, String> map) {
        // A supported PatchProxy result skips the body, so neither the base request nor any
        // parameter is added.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 36437, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request receives the map before any login key is in it; every key below is put
        // into the same map object after it returns.
        super.request(map);
        map.put("loginType", loginType);
        map.put("cust_third_id", thirdId);
        map.put("third_name", thirdName);
        map.put("open_id", openId);
        map.put("third_petname", thirdPetname);
        map.put("third_gender", thirdGender);
        map.put("third_avatar", thirdAvatar);
        map.put("access_token", accessToken);
        // As in the bind request, a "sina" thirdName replaces access_token with openId.
        if ("sina".equals(thirdName)) {
            map.put("access_token", openId);
        }
        // appendDeviceInfo writes the device keys into map in place, so its returned map is not
        // needed here.
        appendDeviceInfo(map);
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36438, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        if (!checkResponse()) {
            return;
        }
        // Unlike the bind reply, userInfo sits under data here; a reply missing data or userInfo
        // leaves loginInfo unchanged.
        JSONObject data = result.optJSONObject("data");
        if (data == null) {
            return;
        }
        JSONObject jo = data.optJSONObject("userInfo");
        if (jo == null || JSONObject.NULL.equals(jo)) {
            return;
        }
        // Each field comes from optString, so a key missing from userInfo is stored as an empty
        // string, not null.
        loginInfo = new LoginInfo();
        loginInfo.setCust_img(jo.optString("cust_img"));
        loginInfo.setCustid(jo.optString("custid"));
        loginInfo.setToken_id(jo.optString("token_id"));
        loginInfo.setNickname(jo.optString("nickname"));
        loginInfo.setViptype(jo.optString("viptype"));
        loginInfo.setEmail(jo.optString("email"));
        loginInfo.setPhone(jo.optString("phone"));
        loginInfo.setMdd_code(jo.optString("mdd_code"));

    }

    @Override
    public String getGatewayUrl(Map<String, String> parms) {
        return "/jmapi/account/account_login?";
    }
}
