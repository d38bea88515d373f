/*
 * Lazily created singleton that relays a third-party login result to one registered
 * ThirdPartyCallback. Callers register with setTarget, and sendLoginInfo forwards its five strings
 * unchanged to onLoginSuccess. clearInstance drops both the target and the instance, so the next
 * getInstance builds a fresh manager with no target.
 */
package com.dangdang.loginplug.thirdlogin;

import com.dangdang.loginplug.callback.ThirdPartyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginManager2
{
  public static ChangeQuickRedirect patchRedirect;
  private static LoginManager2 instance;
  private ThirdPartyCallback target;

  private LoginManager2()
  {
  }

  public static void clearInstance()
  {
    if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31579, new Class[0], Void.TYPE).isSupported)
      return;
    // The target is cleared before the reference is dropped, so a caller still holding the old
    // instance can no longer reach the callback.
    if (instance != null)
      instance.target = null;
    instance = null;
  }

  public static LoginManager2 getInstance()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31577, new Class[0], LoginManager2.class);
    if (localPatchProxyResult.isSupported)
      return (LoginManager2)localPatchProxyResult.result;
    if (instance == null)
      instance = new LoginManager2();
    return instance;
  }

  public final void sendLoginInfo(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    if (PatchProxy.proxy(new Object[] { paramString1, paramString2, paramString3, paramString4, paramString5 }, this, patchRedirect, false, 31578, new Class[] { String.class, String.class, String.class, String.class, String.class }, Void.TYPE).isSupported)
      return;
    // When no target is set, the result is dropped without any notice.
    if (this.target != null)
      this.target.onLoginSuccess(paramString1, paramString2, paramString3, paramString4, paramString5);
  }

  public final void setTarget(ThirdPartyCallback paramThirdPartyCallback)
  {
    // Replaces any previous target, and passing null stops delivery; unlike the other methods,
    // this one has no patch redirect check.
    this.target = paramThirdPartyCallback;
  }
}
