/*
 * Holds one process-wide on/off flag, which starts as enabled, behind a lazily created single
 * instance.
 */
package com.dangdang.shakedebug;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DebugSwitch {
  public static ChangeQuickRedirect changeQuickRedirect;

  private boolean enabled = true;

  private static DebugSwitch instance;

  private DebugSwitch(){
  }

  public static DebugSwitch getInstance(){
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38412, new Class[0], DebugSwitch.class);
    if (proxy.isSupported) {
      return (DebugSwitch) proxy.result;
    }
    // The instance is created on the first call and reused afterwards, so a value passed to
    // setEnabled lasts for the life of the process unless a patch returns a different instance.
    if (instance == null){
      instance = new DebugSwitch();
    }
    return instance;
  }

  public final boolean isEnabled(){
    return enabled;
  }

  public final void setEnabled(boolean enabled){
    this.enabled = enabled;
  }
}
