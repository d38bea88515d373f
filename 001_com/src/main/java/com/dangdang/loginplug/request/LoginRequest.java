/*
 * Sends a password login with action login_user_v2 and parses the reply into a LoginInfo and a set
 * of public result fields. Callers set credentials, and optionally captcha values, validateToken
 * and zenbedexUdid, before calling request. hanler then fills errorCode, decides whether a toast
 * is shown, and fills one of three things: the captcha flag, user data on success, or
 * SMS-verification and order-check data for codes 100021 and 100022. Results accumulate on the
 * instance, so one object holds the state of one login attempt.
 */
package com.dangdang.loginplug.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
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

public final class LoginRequest extends DeviceInfoRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 用户返回的用户信息
     */
    private LoginInfo loginInfo;

    /** 请求错误码 **/
    public int errorCode;

    /** 用户手机号 **/
    public String mobile;

    /** 服务端返回的code **/
    public String code;

    public String serviceLink;

    /**
     * Seconds or units as sent in order_recorder.remain_time; defaults to 0 when that key is
     * absent.
     */
    public int remainTime;
    /**
     * 生成登录验证码的key
     */
    public String captchaKey;
    /**
     * 登陆验证码
     */
    public String captchaCode;
    
    private String username = "";
    private String password = "";
    /** 服务端返回的tongdun标记 **/
    public String zenbedexInfo;
    /**
     * 是否需要输入验证码
     */
    private boolean needCaptcha;
    
    /**
     * 同盾UDID，登录时上传
     */
    public String zenbedexUdid;
    /** spec_tips为1时不弹toast **/
    public boolean specTips;
    /**
     * 订单校验的集合
     */
    public List<OrderVerifyModel> orderVerifyModels = new ArrayList<OrderVerifyModel>();
    private String validateToken;

    public LoginRequest(Context context) {
        super(context);
        // The LoginInfo is created here so hanler can fill it in place; getLoginInfo returns this
        // same object.
        this.mContext = context;
        loginInfo = new LoginInfo();
    }

    /**
     * @param username 用户名
     * @param password 密码
     */
    public LoginRequest(Context context, String username, String password) {
        this(context);
        setCredentials(username, password);
    }
    /**
     * @return 是否需要验证码
     */
    public final boolean isNeedCaptcha() {
        return needCaptcha;
    }

    /**
     * @param username 用户名
     * @param password 密码
     */
    public final void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
    public final void setValidateToken(String validateToken){
        this.validateToken = validateToken;
    }

    /**
     * @param key 验证码的key
     * @param code 输入的验证码
     */
    public final void setCaptcha(String key, String code) {
        captchaKey = key;
        captchaCode = code;
    }

    /**
     * @param code 输入的验证码
     * @param token 验证码的key（上次失败时服务端在错误信息里返回）
     */
    public final void setVerify(String code, String token) {
        // The arguments are swapped on the way through: token becomes captchaKey and code becomes
        // captchaCode.
        setCaptcha(token, code);
    }

    public final String getErrorMessage() {
        return getErrorMsg();
    }

    public final LoginInfo getLoginInfo() {
        return loginInfo;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31635, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The validation token is sent only while the KvStore switch is_zenbedex_verify is on;
        // otherwise it is left out even if it was set.
        if(KvStore.getInstance().getBoolean("is_zenbedex_verify")){
            params.put("validateToken", validateToken);
        }
        params.put("action", "login_user_v2");
        params.put("username", username);
        // With the encryption switch at 1, the password bytes are RSA-encrypted and URL-encoded,
        // and use_code=1 tells the server to expect the encrypted form; otherwise the plain
        // password is only URL-encoded.
        if(AppSwitches.getPwdEncrypt() == 1) {
            params.put("use_code","1");
            params.put("password", URLEncoder.encode(Security.rsaEncrypt(password.getBytes())));
        } else {
            params.put("password", URLEncoder.encode(password));
        }
        params.put("captcha_key", captchaKey);
        params.put("captcha_code", captchaCode);
        // The device id is added only when it is non-null and non-empty.
        if (zenbedexUdid != null && !"".equals(zenbedexUdid)) {
            params.put("zenbedex_udid",zenbedexUdid);
        }
        // Device details are merged into the same map by appendDeviceInfo before the base class
        // sends it.
        super.request(appendDeviceInfo(params));
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31636, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        if (response == null) {
            return;
        }

        errorCode = response.optInt("errorCode");
        zenbedexInfo = response.optString("zenbedex");
        String custImg = response.optString("url");
        String needCaptcha = response.optString("need_captcha");
        loginInfo.setCust_img(custImg);
        specTips = response.optInt("spec_tips",0) ==1;

        // The toast is suppressed in two cases: errorCode 10 with zenbedex equal to "1", or
        // spec_tips equal to 1. For example, errorCode 10 with zenbedex "0" and no spec_tips still
        // shows the toast.
        if((errorCode == 10 && !CommonUtils.isEmptyString(zenbedexInfo) && zenbedexInfo.equals("1")) || specTips){
            setShowToast(false);
        }else{
            setShowToast(true);
        }

        // optInt turns a missing or null errorCode into 0, so this check keeps such a reply from
        // being treated as a successful login.
        if (!response.isNull("errorCode")) {
            /** 需要输入验证码 **/
            if (errorCode == 111 && !TextUtils.isEmpty(needCaptcha)) {
                // The flag is only ever set here, never cleared, so it stays true for later
                // replies on the same instance.
                this.needCaptcha = true;
            }
            /** 登录成功拿取用户信息 **/
            if ((errorCode == 0)) {
                // Without a userinfo object the handler stops, leaving only the image url set on
                // loginInfo.
                JSONObject userinfo = response.optJSONObject("userinfo");
                if (userinfo == null || JSONObject.NULL.equals(userinfo)) {
                    return;
                }

                loginInfo.setCustid(userinfo.optString("custid"));
                loginInfo.setNickname(userinfo.optString("nickname"));
                loginInfo.setToken_id(userinfo.optString("token_id"));
                loginInfo.setViptype(userinfo.optString("viptype"));
                loginInfo.setEmail(userinfo.optString("email"));
                loginInfo.setPhone(userinfo.optString("phone"));
                loginInfo.setMdd_code(userinfo.optString("mdd_code"));
                JSONObject taskMsg = null;
                taskMsg = response.optJSONObject("task_msg");
                // task_msg is optional; when it is missing the user fields above are kept and only
                // its two extra fields are skipped.
                if(taskMsg == null || JSONObject.NULL.equals(taskMsg)){
                    return;
                }

                loginInfo.setErrorMsg(taskMsg.optString("errorMsg"));
                loginInfo.setAddress_yb(taskMsg.optString("address_yb"));

            }
            // Code 100021 carries the phone number, code and service link for SMS verification,
            // plus optional order-check data.
            if (errorCode == 100021) {
                mobile = response.optString("mobile");
                code = response.optString("code");
                serviceLink = response.optString("service_link");
                if(handleOrderRecorder(response)){
                    return;
                }
            }
            if (errorCode == 100022) {
                code = response.optString("code");
                if(handleOrderRecorder(response)){
                    return;
                }
            }
        }
    }

    /**
     * 解析订单校验信息，有order_recorder但没有product_ids时返回true
     */
    private boolean handleOrderRecorder(JSONObject response){
        // Returns true only when order_recorder exists but has no product_ids; it returns false
        // both when order_recorder is absent and when products were parsed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31637, new Class[]{JSONObject.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JSONObject orderObject = response.optJSONObject("order_recorder");
        if(orderObject != null){
            remainTime = orderObject.optInt("remain_time",0);
            JSONArray pidUrlArray = orderObject.optJSONArray("product_ids");
            // The list is cleared only when order_recorder is present, so data from a previous
            // reply is replaced rather than appended to.
            orderVerifyModels.clear();
            if(pidUrlArray == null){
                return true;
            }
            for (int i = 0; i < pidUrlArray.length(); i++) {
                OrderVerifyModel orderModel = new OrderVerifyModel();
                // Every entry starts with state 2. If an array element is not an object, the
                // JSONException is logged and the entry is still added with no pid or url; two
                // objects in product_ids give two models.
                orderModel.state = 2;
                try {
                    JSONObject obj = pidUrlArray.getJSONObject(i);
                    orderModel.pId = obj.optString("pid");
                    orderModel.imgUrl = obj.optString("url");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                orderVerifyModels.add(orderModel);
            }
        }
        return false;

    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31638, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 按开关设置使用https
        if(KvStore.getInstance().getBoolean("login_https")){
            setUseHttps(true);
        }
        return "/mapi/user/index.php?";
    }
}
