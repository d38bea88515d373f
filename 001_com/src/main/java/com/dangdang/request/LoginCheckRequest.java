/*
 * Builds one of several credential checks and, for the last SMS login step, turns the response
 * into a LoginInfo. The mode comes from state set before request: the payment-password account
 * label selects the payment check, otherwise isEmail picks email or mobile and enableSmsLogin
 * picks the SMS flow with its step and code. Captcha, username and, on step "4", device data
 * follow, and the base request runs last.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * 检查密码接口（验证码登录、支付密码等）
 *
 */
public final class LoginCheckRequest extends ApiRequest {
  private String username;
  private String verifyCode;
  private String step;
  /**
   * Only affects the mobile, non-SMS branch, switching verify_type from "11" to "1".
   */
  private boolean useAltVerifyType;
  /**
   * Created only by enableSmsLogin, so getLoginInfo returns null outside SMS login.
   */
  private LoginInfo loginInfo;
  private boolean smsLogin;
  private String account;
  private String secret;
  private String captchaCode;
  private String captchaKey;
  /**是否为邮箱*/
  private boolean isEmail;
  public LoginCheckRequest(Context context, String account, String secret, String captchaCode, String captchaKey, boolean isEmail) {
    super(context);
    this.smsLogin = false;
    this.useAltVerifyType = false;
    this.account = account;
    this.secret = secret;
    this.captchaCode = captchaCode;
    this.captchaKey = captchaKey;
    this.isEmail = isEmail;
  }

  // region

  public final void setUsername(String username) {
    this.username = username;
  }

  public final LoginInfo getLoginInfo() {
    return loginInfo;
  }

  /**
   * Must run before request and hanler: it picks the SMS branches and creates the LoginInfo that
   * hanler's step-4 branch writes into.
   */
  public final void enableSmsLogin() {
    if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 32087, new Class[]{boolean.class}, Void.TYPE).isSupported) {
      return;
    }

    smsLogin = true;
    loginInfo = new LoginInfo();
  }

  public final void setVerifyCode(String verifyCode) {
    this.verifyCode = verifyCode;
  }

  public final void setStep(String step) {
    this.step = step;
  }

  public final void enableAltVerifyType() {
    useAltVerifyType = true;
  }

  // endregion

  public static ChangeQuickRedirect patchRedirect;
  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32088, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }

    // In payment-password mode the secret goes out as payment_password, no vcode is sent, and the
    // call becomes a POST.
    if ("支付密码".equals(account)) {
      header.put("action", "check_payment_password");
      int pwdEncrypt = AppSwitches.getPwdEncrypt();
      // When the switch is 1 the secret bytes are RSA-encrypted by Security and use_code=1 is sent
      // alongside; any other value sends the secret only URL-encoded.
      if (pwdEncrypt == 1) {
        header.put("use_code", "1");
        String pwd = Security.rsaEncrypt(secret.getBytes());
        // 加密然后String类型encode
        header.put("payment_password", URLEncoder.encode(pwd));
      } else {
        header.put("payment_password", URLEncoder.encode(secret));
      }
      setRequestPost(true);
    } else {
      if (isEmail) {
        if (smsLogin) {
          header.put("action", "login_sms_check");
          header.put("step", step);
          header.put("code", verifyCode);
          header.put("email", account);
        } else {
          header.put("action", "loginapi_check_email_vcode");
          header.put("email", account);
          header.put("verify_type", "1");
        }
      } else {
        if (smsLogin) {
          header.put("action", "login_sms_check");
          header.put("step", step);
          header.put("code", verifyCode);
          header.put("mobile", account);
        } else {
          header.put("action", "loginapi_check_sms_vcode");
          // 验证登录
          header.put("mobile", account);
          if (useAltVerifyType) {
            header.put("verify_type", "1");
          } else {
            header.put("verify_type", "11");
          }
        }
      }
      header.put("vcode", URLEncoder.encode(secret));
    }
    header.put("captcha_code",
        captchaCode != null ? URLEncoder.encode(captchaCode) : null);
    header.put("captcha_key", captchaKey);
    // send username
    if (!TextUtils.isEmpty(username)) {
      header.put("username", username);
    }
    // step is compared as the text "4"; on that step the device value is sent only when FMAgent
    // returns non-empty text, and the call is forced to POST.
    if ("4".equals(step)) {
      //传输设备信息UDID
      String blackBox = FMAgent.onEvent(mContext.getApplicationContext());
      if (blackBox != null && !"".equals(blackBox)) {
        header.put("zenbedex_udid", blackBox);
      }
      setRequestPost(true);
    }

    // Called last so the base request sees every key set above.
    super.request(header);
  }

  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32089, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }

    super.hanler(json);
    // step is null-checked first so step.equals cannot throw; a missing errorCode reads as 0 and
    // passes.
    if (step != null && json.optInt("errorCode") == 0 && smsLogin && step.equals("4")) {
      JSONObject userInfo = json.optJSONObject("userinfo");
      loginInfo.setCust_img(userInfo.optString("cust_img"));
      loginInfo.setCustid(userInfo.optString("custid"));
      loginInfo.setNickname(userInfo.optString("nickname"));
      loginInfo.setToken_id(userInfo.optString("token_id"));
      loginInfo.setViptype(userInfo.optString("viptype"));
      loginInfo.setEmail(userInfo.optString("email"));
      loginInfo.setPhone(userInfo.optString("phone"));
      loginInfo.setMdd_code(userInfo.optString("mdd_code"));
      JSONObject taskMsg = json.optJSONObject("task_msg");
      // Without task_msg the user fields are already filled and only errorMsg and address_yb stay
      // untouched.
      if (taskMsg == null || JSONObject.NULL.equals(taskMsg)) {
        return;
      }
      loginInfo.setErrorMsg(taskMsg.optString("errorMsg"));
      loginInfo.setAddress_yb(taskMsg.optString("address_yb"));
    }
  }
}
