/*
 * Completes a one-tap login after OneTouchLoginRequest returns. When the response check fails, it
 * logs status=0, reports the error code and message, and sends the user to the regular login page.
 * When the check passes and login info is present, it logs status=1 and clears IM state. It then
 * saves the login with the provider's forwarded flags, syncs the cart, sets up push and finishes
 * the activity.
 */
package com.dangdang.loginplug.quicklogin;

import android.app.Activity;

import com.dangdang.core.log.DebugLog;
import com.dangdang.loginplug.utils.RefreshLoginInfoUtils;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.OneTouchLoginRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TokenCallback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect patchRedirect;
  final BaseLoginProvider provider;
  final OneTouchLoginRequest request;

  TokenCallback(BaseLoginProvider paramBaseLoginProvider, OneTouchLoginRequest paramOneTouchLoginRequest)
  {
    this.provider = paramBaseLoginProvider;
    this.request = paramOneTouchLoginRequest;
  }

  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31586, new Class[0], Void.TYPE).isSupported)
      return;
    if (this.request.checkResponse())
    {
      // A passing response without loginInfo ends here silently: nothing is logged, there is no
      // fallback, and the activity stays open.
      if (this.request.loginInfo == null)
        return;
    }
    else
    {
      // Elapsed time is now minus the provider's startTime, cast to int; a start of 1000 and a
      // current time of 3500 log 2500 ms.
      DebugLog.logEventDetailed(this.provider.context, 1720, 6004, "", this.provider.loginTypeParam, (int)(System.currentTimeMillis() - this.provider.startTime), "status=0");
      DebugLog.reportError(this.provider.context, "ThirdLoginTokenFailed", this.provider.loginTypeParam + " mapi校验 errorCode:" + this.request.getErrorCode() + ",errorMsg:" + this.request.getErrorMsg());
      this.provider.openLoginPage();
      return;
    }
    // Success handling, patchable separately through the provider's redirect
    if (PatchProxy.proxy(new Object[] { this.request.loginInfo }, this.provider, BaseLoginProvider.patchRedirect, false, 31584, new Class[] { LoginInfo.class }, Void.TYPE).isSupported)
      return;
    DebugLog.logEventDetailed(this.provider.context, 1720, 6004, "", this.provider.loginTypeParam, (int)(System.currentTimeMillis() - this.provider.startTime), "status=1");
    // IM state is cleared before the new login info is saved.
    RefreshLoginInfoUtils.clearIM(this.provider.context);
    // Requires the provider's context to be an Activity; the cast throws ClassCastException
    // otherwise.
    RefreshLoginInfoUtils.saveLoginInfo((Activity)this.provider.context, this.request.loginInfo, this.request.loginInfo.getPhone(), this.provider.transferFlag, this.provider.action, this.provider.pushMsg, this.provider.fromLoginTag, this.provider.skipBind);
    RefreshLoginInfoUtils.cartSync(this.provider.context);
    RefreshLoginInfoUtils.setupPush(this.provider.context);
    // finishActivity also dismisses the OneLogin auth page when the provider's type is "2".
    this.provider.finishActivity();
  }
}
