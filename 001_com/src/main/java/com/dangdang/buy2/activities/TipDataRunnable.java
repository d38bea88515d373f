/*
 * Runs on the UI thread to show the tip screen's recommendations from the parent callback's
 * result. An error code other than 0, or an empty recommendation list, shows the empty view.
 * Otherwise the list goes to TipActivity.showRecoProducts. Any exception is logged by its message
 * instead of propagating.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class TipDataRunnable
  implements Runnable
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final TipDataCallback parent;
  
  TipDataRunnable(TipDataCallback paramTipCallback)
  {
    this.parent = paramTipCallback;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6738, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    try
    {
      // Error code 0 marks success; any other code falls through to the empty view below.
      if (this.parent.result.getErrorCode() == 0)
      {
        if (this.parent.result.getRecoList().size() == 0)
        {
          this.parent.activity.showEmptyView();
          return;
        }
        TipActivity.showRecoProducts(this.parent.activity, (ArrayList)this.parent.result.getRecoList());
        return;
      }
      this.parent.activity.showEmptyView();
    }
    catch (Exception localException)
    {
      // Exceptions stop here and never reach the UI thread's caller; only the message is logged.
      AppLogger.error(localException.getMessage());
    }
  }
}
