/*
 * Page-event listener for the JVerification auth page, which JiguangLoginProvider attaches through
 * LoginSettings before loginAuth. onEvent only writes the event code and message to the debug log,
 * unless a PatchProxy redirect takes the call.
 */
package com.dangdang.loginplug.quicklogin;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JiguangPageListener extends AuthPageEventListener
{
  public static ChangeQuickRedirect patchRedirect;
  final JiguangLoginProvider owner;

  JiguangPageListener(JiguangLoginProvider paramJiguangLoginProvider)
  {
    this.owner = paramJiguangLoginProvider;
  }

  public final void onEvent(int paramInt, String paramString)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt), paramString }, this, patchRedirect, false, 31589, new Class[] { Integer.TYPE, String.class }, Void.TYPE).isSupported)
      return;
    DebugLog.debug("事件回调 cmd=" + paramInt + ", msg=" + paramString);
  }
}
