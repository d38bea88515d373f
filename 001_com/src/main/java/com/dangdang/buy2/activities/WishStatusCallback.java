/*
 * Receives status results from ProductNavigator and posts each one to the activity's delayHandler
 * as a WishStatusUpdater. The update therefore runs on that handler's thread, not on the caller's.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.ProductNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishStatusCallback
  implements ProductNavigator.InnovationCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  WishStatusCallback(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(String productId, int resultCode, String message)
  {
    if (PatchProxy.proxy(new Object[] { productId, Integer.valueOf(resultCode), message }, this, patchRedirect, false, 5378, new Class[] { String.class, Integer.TYPE, String.class }, Void.TYPE).isSupported)
      return;
    // If delayHandler is null, the result is dropped and the checkbox keeps whatever state the
    // click left it in.
    if (this.activity.delayHandler != null)
      this.activity.delayHandler.post(new WishStatusUpdater(this.activity, productId, resultCode));
  }
}
