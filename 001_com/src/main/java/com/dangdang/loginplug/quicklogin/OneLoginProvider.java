/*
 * Quick-login provider backed by OneLoginHelper, with login type "2" and type code "md".
 * startVerify initialises the helper if needed. Only when a pre-fetched token result is still
 * valid does it build a theme config and call requestToken with OneLoginResultListener, which
 * passes token, process id and authcode on to requestLogin. Otherwise, or on any throwable, the
 * user goes to the regular login page. Because the type is "2", BaseLoginProvider dismisses the
 * helper's auth page before routing away or finishing.
 */
package com.dangdang.loginplug.quicklogin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.lorravex.onelogin.OneLoginHelper;
import com.lorravex.onelogin.config.OneLoginThemeConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OneLoginProvider extends BaseLoginProvider
{
  public static ChangeQuickRedirect patchRedirect262;

  public OneLoginProvider(Context paramContext)
  {
    super(paramContext);
  }

  public final String getLoginType()
  {
    return "2";
  }

  public final String getTypeCode()
  {
    return "md";
  }

  public final void startVerify()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect262, false, 31592, new Class[0], Void.TYPE).isSupported)
      return;
    try
    {
      boolean bool1 = OneLoginHelper.with().isInitSuccess();
      // Initialises only when a context exists; with a null context the init is skipped and the
      // validity check below decides what happens.
      if ((!bool1) && (this.context != null))
        OneLoginHelper.with().init(this.context);
      boolean bool2 = OneLoginHelper.with().isPreGetTokenResultValidate();
      // Without a valid pre-fetched token result no auth page is shown, and control falls through
      // to openLoginPage.
      if (bool2)
      {
        DebugLog.logEvent(this.context, 1720, 6000, "", "type=md", 0, "", "");
        this.startTime = System.currentTimeMillis();
        OneLoginHelper localOneLoginHelper = OneLoginHelper.with();
        // Theme config, patchable on its own
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect262, false, 31593, new Class[0], OneLoginThemeConfig.class);
        OneLoginThemeConfig localOneLoginThemeConfig;
        // A redirect that handles the call supplies the config itself, and the builder below is
        // skipped.
        if (localPatchProxyResult.isSupported)
        {
          localOneLoginThemeConfig = (OneLoginThemeConfig)localPatchProxyResult.result;
        }
        else
        {
          // Sizes are dp values converted with dpToPx, -16777216 is Color.BLACK, and the switch
          // view spans the full screen width; the logo height is width*207/303, so a 120px width
          // gives 81px.
          OneLoginThemeConfig.Builder localBuilder = new OneLoginThemeConfig.Builder().setStatusBar(-1, -1, true).setAuthNavLayout(-1, CommonUtils.dpToPx(this.context, 16), false, false).setAuthNavTextView("手机账号登录", Color.parseColor("#232323"), CommonUtils.dpToPx(this.context, 5), false, "", -16777216, CommonUtils.dpToPx(this.context, 5)).setAuthNavReturnImgView("ic_back_black", CommonUtils.dpToPx(this.context, 10), CommonUtils.dpToPx(this.context, 10), false, 12).setLogoImgView("one_login_logo_pic", CommonUtils.dpToPx(this.context, 40), CommonUtils.dpToPx(this.context, 40) * 207 / 303, false, CommonUtils.dpToPx(this.context, 30), 0, 0).setNumberView(Color.parseColor("#232323"), CommonUtils.dpToPx(this.context, 7), CommonUtils.dpToPx(this.context, 57), 0, 0).setSwitchView("切换登录方式", Color.parseColor("#5C5C5C"), CommonUtils.dpToPx(this.context, 5), false, CommonUtils.dpToPx(this.context, 115), 0, 0).setSwitchViewLayout("", CommonUtils.getScreenWidth(this.context), CommonUtils.dpToPx(this.context, 10)).setLogBtnLayout("one_login_btn_bg", CommonUtils.dpToPx(this.context, 98), CommonUtils.dpToPx(this.context, 13), CommonUtils.dpToPx(this.context, 90), 0, 0).setLogBtnTextView("本机号码一键登录", -1, CommonUtils.dpToPx(this.context, 5)).setLogBtnLoadingView("one_login_btn_bg", CommonUtils.dpToPx(this.context, 98), CommonUtils.dpToPx(this.context, 13), CommonUtils.dpToPx(this.context, 90)).setSloganView(Color.parseColor("#A5A5A5"), CommonUtils.dpToPx(this.context, 4), CommonUtils.dpToPx(this.context, 70), 0, 0).setPrivacyCheckBox("one_login_uncheck_pic", "one_login_check_pic", false, CommonUtils.dpToPx(this.context, 8), CommonUtils.dpToPx(this.context, 8)).setPrivacyClauseText("", "", "用户协议", "https://h5.store.example/mix_20180724_jytk?" + UrlBuilder.appendCommonParams(new StringBuffer(), this.context).toString(), "隐私政策", "https://h5.store.example/mix_20180724_sqtk?" + UrlBuilder.appendCommonParams(new StringBuffer(), this.context).toString()).setPrivacyLayout(278, 0, CommonUtils.dpToPx(this.context, 8), 35, true).setPrivacyClauseView(Color.parseColor("#908E8F"), Color.parseColor("#FB625B"), 12).setPrivacyTextView("登录即代表您同意", "以及", "和", "");
          Typeface localTypeface1 = Typeface.DEFAULT;
          // Every text element gets the default typeface, and the two-argument setters receive the
          // same face twice.
          OneLoginThemeConfig.Builder localBuilder2 = localBuilder.setAuthNavTextViewTypeface(localTypeface1, localTypeface1).setNumberViewTypeface(Typeface.DEFAULT).setSwitchViewTypeface(Typeface.DEFAULT).setLogBtnTextViewTypeface(Typeface.DEFAULT).setSloganViewTypeface(Typeface.DEFAULT);
          Typeface localTypeface2 = Typeface.DEFAULT;
          localOneLoginThemeConfig = localBuilder2.setPrivacyClauseViewTypeface(localTypeface2, localTypeface2).setPrivacyUnCheckedToastText("请同意服务条款").build();
        }
        // The token result arrives asynchronously in OneLoginResultListener.
        localOneLoginHelper.requestToken(localOneLoginThemeConfig, new OneLoginResultListener(this));
        return;
      }
      openLoginPage();
    }
    catch (Throwable localThrowable)
    {
      // Falls back to the regular login page first and then reports the throwable's text.
      openLoginPage();
      DebugLog.reportError(this.context, "ThirdLoginTokenFailed", "漫道异常errorMsg:" + localThrowable.toString());
    }
  }
}
