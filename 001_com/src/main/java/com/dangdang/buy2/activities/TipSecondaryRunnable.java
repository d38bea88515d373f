/*
 * Shows the second data source's items on the tip screen by passing the parent callback's activity
 * and item list to TipActivity.showItems. The message of any exception is logged instead of
 * reaching the UI thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class TipSecondaryRunnable
  implements Runnable
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final TipSecondaryCallback parent;
  
  TipSecondaryRunnable(TipSecondaryCallback paramTipSecondaryCallback)
  {
    this.parent = paramTipSecondaryCallback;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6740, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    try
    {
      // The list goes on without an empty check, unlike the recommendation path in
      // TipDataRunnable.
      TipActivity.showItems(this.parent.tipActivity, (ArrayList)this.parent.dataSource.getItems());
      return;
    }
    catch (Exception localException)
    {
      AppLogger.error(localException.getMessage());
    }
  }
}
