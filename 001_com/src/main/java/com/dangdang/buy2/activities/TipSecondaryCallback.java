/*
 * Request callback for the tip screen's second data source. Once the request returns, and only if
 * the activity is not finishing, it queues a TipSecondaryRunnable on the UI thread. That runnable
 * reads the items from the data source kept here.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.TipDataSourceAlt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipSecondaryCallback
  implements RequestCallback
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  /**
   * TipSecondaryRunnable reads this later to get the items to show.
   */
  final TipDataSourceAlt dataSource;
  final TipActivity tipActivity;
  
  TipSecondaryCallback(TipActivity paramTipActivity, TipDataSourceAlt paramTipDataSourceAlt)
  {
    this.tipActivity = paramTipActivity;
    this.dataSource = paramTipDataSourceAlt;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6739, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // A finishing activity gets no update, so nothing is queued.
    if (this.tipActivity.isFinishing()) {
      return;
    }
    this.tipActivity.runOnUiThread(new TipSecondaryRunnable(this));
  }
}
