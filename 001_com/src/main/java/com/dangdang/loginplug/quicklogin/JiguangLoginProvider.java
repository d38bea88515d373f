/*
 * Quick-login provider backed by the JVerification SDK, with login type "1" and type code "jg".
 * startVerify first checks that the SDK initialised and that verification is available. It then
 * configures the auth page, attaches JiguangPageListener for page events and calls loginAuth with
 * JiguangVerifyListener, which routes the token into startLogin. If either check fails, the user
 * is sent to the regular login page instead. If anything throws, the user is also sent there and
 * the error is reported as well.
 */
package com.dangdang.loginplug.quicklogin;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JiguangLoginProvider extends BaseLoginProvider
{
  public static ChangeQuickRedirect patchRedirect261;

  public JiguangLoginProvider(Context paramContext)
  {
    super(paramContext);
  }

  public final String getLoginType()
  {
    return "1";
  }

  public final String getTypeCode()
  {
    return "jg";
  }

  public final void startVerify()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect261, false, 31587, new Class[0], Void.TYPE).isSupported)
      return;
    try
    {
      boolean bool1 = JVerificationInterface.isInitSuccess();
      boolean bool2 = JVerificationInterface.checkVerifyEnable(this.context);
      if (bool1 && bool2)
      {
        DebugLog.logEvent(this.context, 1720, 6000, "", "type=jg", 0, "", "");
        // Recorded before loginAuth so that TokenCallback can log the time from this point to the
        // server response.
        this.startTime = System.currentTimeMillis();
        LoginSettings localLoginSettings = new LoginSettings();
        localLoginSettings.setAutoFinish(true);
        localLoginSettings.setTimeout(2000);
        // Auth page UI setup, patchable on its own
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect261, false, 31588, new Class[0], Void.TYPE).isSupported)
        {
          JVerifyUIConfig.Builder localBuilder = new JVerifyUIConfig.Builder();
          // Sizes pass through CommonUtils.dpToPx, so the numbers are dp values scaled to the
          // device; -1 is the int form of Color.WHITE.
          localBuilder.setNavColor(-1).setNavText("手机账号登录").setNavTextColor(Color.parseColor("#232323")).setNavTextSize(CommonUtils.dpToPx(this.context, 5)).setNavReturnImgPath("ic_back_black").setNavReturnBtnWidth(CommonUtils.dpToPx(this.context, 10)).setNavReturnBtnHeight(CommonUtils.dpToPx(this.context, 10));
          // Logo height keeps a 303:207 width-to-height ratio: a 40dp width of, say, 120px gives a
          // height of 120*207/303 = 81px after integer division.
          localBuilder.setLogoWidth(CommonUtils.dpToPx(this.context, 40)).setLogoHeight(CommonUtils.dpToPx(this.context, 40) * 207 / 303).setLogoHidden(false).setLogoOffsetY(CommonUtils.dpToPx(this.context, 15)).setLogoImgPath("one_login_logo_pic");
          localBuilder.setNumberColor(Color.parseColor("#232323")).setNumberSize(CommonUtils.dpToPx(this.context, 7)).setNumFieldOffsetY(CommonUtils.dpToPx(this.context, 57)).setNumberTextBold(true);
          localBuilder.setSloganTextColor(Color.parseColor("#A5A5A5")).setSloganTextSize(CommonUtils.dpToPx(this.context, 4)).setSloganOffsetY(CommonUtils.dpToPx(this.context, 70));
          localBuilder.setLogBtnText("本机号码一键登录").setLogBtnTextColor(-1).setLogBtnImgPath("one_login_btn_bg").setLogBtnOffsetY(CommonUtils.dpToPx(this.context, 90)).setLogBtnTextSize(CommonUtils.dpToPx(this.context, 5)).setLogBtnWidth(CommonUtils.dpToPx(this.context, 98)).setLogBtnHeight(CommonUtils.dpToPx(this.context, 13));
          // Both agreement links get the common query parameters appended by UrlBuilder, and
          // tapping login with the privacy box unchecked shows the hint toast built here.
          localBuilder.setAppPrivacyOne("用户协议", "https://h5.store.example/mix_20180724_jytk?" + UrlBuilder.appendCommonParams(new StringBuffer(), this.context).toString()).setPrivacyTextCenterGravity(true).setAppPrivacyTwo("隐私政策", "https://h5.store.example/mix_20180724_sqtk?" + UrlBuilder.appendCommonParams(new StringBuffer(), this.context).toString()).setAppPrivacyColor(Color.parseColor("#908E8F"), Color.parseColor("#FB625B")).setUncheckedImgPath("one_login_uncheck_pic").setCheckedImgPath("one_login_check_pic").setPrivacyCheckboxSize(CommonUtils.dpToPx(this.context, 8)).setPrivacyOffsetY(CommonUtils.dpToPx(this.context, 8)).enableHintToast(true, Toast.makeText(this.context, "请同意服务条款", Toast.LENGTH_LONG)).setPrivacyText("登录即代表您同意", "以及", "和", "").setPrivacyWithBookTitleMark(false).setPrivacyTextSize(12);
          TextView localTextView = new TextView(this.context);
          localTextView.setText("切换登录方式");
          localTextView.setTextColor(Color.parseColor("#5C5C5C"));
          localTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
          RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          localLayoutParams.setMargins(0, CommonUtils.dpToPx(this.context, 340), 0, 0);
          // Rule 14 is RelativeLayout.CENTER_HORIZONTAL, so the view is centred horizontally and
          // placed 340dp below the top.
          localLayoutParams.addRule(14);
          localTextView.setLayoutParams(localLayoutParams);
          // JiguangClickListener turns a tap on this view into openLoginPage.
          localBuilder.addCustomView(localTextView, true, new JiguangClickListener(this));
          // The config is applied through the SDK's static setter before loginAuth, so the page
          // that loginAuth shows uses it.
          JVerificationInterface.setCustomUIWithConfig(localBuilder.build());
        }
        localLoginSettings.setAuthPageEventListener(new JiguangPageListener(this));
        // The result arrives in JiguangVerifyListener, which either starts the server login with
        // the token or falls back.
        JVerificationInterface.loginAuth(this.context, localLoginSettings, new JiguangVerifyListener(this));
        return;
      }
      // Reached when the SDK is not initialised or verification is unavailable; no auth page is
      // shown in that case.
      openLoginPage();
    }
    catch (Throwable localThrowable)
    {
      // Any throwable from the SDK calls or the UI setup first falls back to the regular page and
      // then reports the error text.
      openLoginPage();
      DebugLog.reportError(this.context, "ThirdLoginTokenFailed", "极光异常errorMsg:" + localThrowable.toString());
    }
  }
}
