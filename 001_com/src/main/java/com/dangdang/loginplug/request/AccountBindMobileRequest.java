/*
 * Builds the POST that binds a mobile number and SMS code to a third-party account, and reads the
 * reply. The constructor, setThirdUserInfo and setAccessToken fill private fields. request copies
 * those fields into the parameter map, merges in the device info and hands the map to the base
 * request. hanler parses the reply into statusCode, loginType, needBind and, when checkResponse
 * passes, loginInfo. The setters must run before request, because request reads the fields only at
 * that point.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * TODO<account_bind_mobile 第三方绑定手机号Request类>
 */
public class AccountBindMobileRequest extends DeviceInfoRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoginInfo loginInfo;//登录用户信息
    /**
     * Stays -1 until hanler sees a non-null reply; optInt then yields 0 when the reply has no
     * statusCode.
     */
    public int statusCode = -1;
    private String openId;//第三方系统给用户分配唯一标识
    private String thirdId;//第三方类型id;
    private String thirdName;//第三方类型名称
    private String mobile;//手机号
    private String vcode;//验证码
    private String thirdPetname;//昵称
    private String thirdGender;//性别
    private String thirdAvatar;//头像
    private String accessToken;
    // 判断是否需要绑定
    public boolean needBind;

    //登录方式
    public String loginType;

    /**
     * 构造方式
     */
    public AccountBindMobileRequest(Context context, String mobile,
                                    String verifyCode, String thirdId, String userType) {
        super(context);
        this.mobile = mobile;
        this.vcode = verifyCode;
        this.thirdId = thirdId;
        // userType is stored as thirdName, which is sent as third_name and also selects the sina
        // case in request.
        this.thirdName = userType;
        setRequestPost(true);
    }

    /**
     * TODO<设置第三方交互信息>
     *
     * @param openId:绑定用户的id
     * @param name:昵称
     * @param gender:性别
     * @param avatar:头像
     */
    public final void setThirdUserInfo(String openId, String name,
                                       String gender, String avatar) {
        this.openId = openId;
        this.thirdPetname = name;
        this.thirdGender = gender;
        this.thirdAvatar = avatar;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void request(Map<String, String> map) {
        // When PatchProxy reports the call as supported, the whole body is skipped and nothing is
        // added to the map.
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 36433, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        map.put("mobile", mobile);
        map.put("vcode", vcode);
        map.put("cust_third_id", thirdId);
        map.put("third_name", thirdName);
        map.put("open_id", openId);
        map.put("third_petname", thirdPetname);
        map.put("third_gender", thirdGender);
        map.put("third_avatar", thirdAvatar);
        map.put("access_token", accessToken);
        // For thirdName "sina" the access_token entry is overwritten with openId; e.g. openId "u1"
        // and accessToken "t9" send access_token=u1.
        if ("sina".equals(thirdName)) {
            map.put("access_token", openId);
        }

        // Device fields are merged into the same map before the base request gets it, so they
        // travel with the bind parameters.
        super.request(appendDeviceInfo(map));
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36434, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        if (result == null) {
            return;
        }
        //登录状态码
        statusCode = result.optInt("statusCode");

        //登录方式
        loginType = result.optString("loginType");

        // 是否需要绑定
        needBind = (statusCode == -11);

        // statusCode, loginType and needBind are assigned before this check so callers can read
        // them after a failed bind too; a reply with statusCode -11 sets needBind true.
        if (!checkResponse()) {
            return;
        }

        JSONObject object = result.optJSONObject("userInfo");
        if (object == null || JSONObject.NULL.equals(object)) {
            return;
        }

        // userInfo is read from the top level of the reply. loginInfo is only replaced here, so
        // after a failed check or a reply without userInfo it keeps its earlier value, which is
        // null on a new instance.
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
    public String getGatewayUrl(Map<String, String> parms) {
        return "/jmapi/account/account_bind_mobile?";
    }

}
