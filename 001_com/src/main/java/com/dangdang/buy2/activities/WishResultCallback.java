/*
 * Receives product results from ProductNavigator. Each result is handed to a WishResultUpdater
 * through runOnUiThread, because the updater changes a CheckBox and the loaded product list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.utils.ProductNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishResultCallback
  implements ProductNavigator.ProductCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  WishResultCallback(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(String productId, int resultCode, String message)
  {
    if (PatchProxy.proxy(new Object[] { productId, Integer.valueOf(resultCode), message }, this, patchRedirect, false, 5376, new Class[] { String.class, Integer.TYPE, String.class }, Void.TYPE).isSupported)
      return;
    // Both this callback and the id, code and message are captured, so the updater can reach the
    // activity through its owner.
    this.activity.runOnUiThread(new WishResultUpdater(this, productId, resultCode, message));
  }
}
