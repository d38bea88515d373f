/*
 * Request callback for the tip screen's first data source. When the request returns, it hands
 * control to a TipDataRunnable on the UI thread, unless the activity is already finishing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.TipDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipCallback
  implements RequestCallback
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final TipDataSource dataSource;
  final TipActivity tipActivity;
  
  TipCallback(TipActivity paramTipActivity, TipDataSource paramTipDataSource)
  {
    this.tipActivity = paramTipActivity;
    this.dataSource = paramTipDataSource;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6737, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // A finishing activity gets no update, so no view work is queued for a screen that is closing.
    if (this.tipActivity.isFinishing()) {
      return;
    }
    this.tipActivity.runOnUiThread(new TipDataRunnable(this));
  }
}
