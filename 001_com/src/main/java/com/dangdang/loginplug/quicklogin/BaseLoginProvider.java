/*
 * Shared base for one-tap login providers: a subclass supplies its login type and type code, and
 * its startVerify obtains an operator token that flows into startLogin or requestLogin.
 * requestLogin sends that token through OneTouchLoginRequest, and TokenCallback then reads this
 * provider's fields to save the login or fall back. Call initArguments before starting so the
 * forwarded flags and Bundle are set; otherwise they keep their defaults of null and false.
 * openLoginPage routes to the regular login page, and finishActivity closes the hosting Activity.
 * Each concrete method first lets a PatchProxy redirect handle the call and returns if it does.
 */
package com.dangdang.loginplug.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.request.OneTouchLoginRequest;
import com.lorravex.onelogin.OneLoginHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseLoginProvider
{
  public static ChangeQuickRedirect patchRedirect;
  protected Context context;
  private Bundle loginArgs;
  boolean transferFlag;
  protected String loginType;
  protected String loginTypeParam;
  /**
   * Set by startVerify just before the SDK call; TokenCallback subtracts it from the current time
   * to log the elapsed milliseconds.
   */
  protected long startTime;
  String action;
  boolean pushMsg;
  boolean fromLoginTag;
  boolean skipBind;

  /**
   * Calls the subclass's getLoginType and getTypeCode during construction, so those must not
   * depend on subclass fields; the "jg" code, for example, gives loginTypeParam "type=jg".
   */
  public BaseLoginProvider(Context paramContext)
  {
    this.context = paramContext;
    this.loginType = getLoginType();
    this.loginTypeParam = ("type=" + getTypeCode());
  }

  public final void finishActivity()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31585, new Class[0], Void.TYPE).isSupported)
      return;
    // Type "2" is OneLoginProvider, whose auth screen belongs to OneLoginHelper, so that screen is
    // dismissed before the Activity is finished.
    if (this.loginType.equals("2"))
      OneLoginHelper.with().dismissAuthActivity();
    // Finishes only when the context is an Activity that is not already finishing.
    if (((this.context instanceof Activity)) && (!((Activity)this.context).isFinishing()))
      ((Activity)this.context).finish();
  }

  public abstract String getLoginType();

  public abstract String getTypeCode();

  public final void initArguments(Bundle paramBundle)
  {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, patchRedirect, false, 31580, new Class[] { Bundle.class }, Void.TYPE).isSupported)
      return;
    // A null Bundle leaves every field at its previous value.
    if (paramBundle != null)
    {
      this.loginArgs = paramBundle;
      this.transferFlag = paramBundle.getBoolean("LOGIN_TRANSFER_FLAG", false);
      // A missing ACTION becomes an empty string and a present one is lowercased, so ACTION "Cart"
      // is stored as "cart".
      this.action = (paramBundle.getString("ACTION") == null ? "" : paramBundle.getString("ACTION"));
      if (!CommonUtils.isEmptyString(this.action))
        this.action = this.action.toLowerCase();
      this.pushMsg = paramBundle.getBoolean("IS_PUSH_MSG", false);
      this.fromLoginTag = paramBundle.getBoolean("fromLoginTag", false);
      this.skipBind = paramBundle.getBoolean("skipBind", false);
    }
  }

  public final void openLoginPage()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31581, new Class[0], Void.TYPE).isSupported)
      return;
    if (this.loginType.equals("2"))
      OneLoginHelper.with().dismissAuthActivity();
    // Forwards the original arguments, which are null if initArguments never received a Bundle, to
    // the type=100 login route with flag 1.
    UrlDispatcher.getInstance().route(this.context, "login://type=100").withBundle(this.loginArgs).withFlag(1).navigate();
  }

  public final void requestLogin(String paramString1, String paramString2, String paramString3)
  {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3 }, this, patchRedirect, false, 31583, new Class[] { String.class, String.class, String.class }, Void.TYPE).isSupported)
      return;
    // Only the OneLogin path fills the two auth params; startLogin passes empty strings for both.
    OneTouchLoginRequest localOneTouchLoginRequest = new OneTouchLoginRequest(this.context, this.loginType, paramString1);
    localOneTouchLoginRequest.setAuthParams(paramString2, paramString3);
    // TokenCallback handles the response asynchronously and either saves the login or falls back
    // to openLoginPage.
    localOneTouchLoginRequest.asyncJsonRequest(new TokenCallback(this, localOneTouchLoginRequest));
  }

  public abstract void startVerify();

  public final void startLogin(String paramString)
  {
    if (PatchProxy.proxy(new Object[] { paramString }, this, patchRedirect, false, 31582, new Class[] { String.class }, Void.TYPE).isSupported)
      return;
    requestLogin(paramString, "", "");
  }
}
