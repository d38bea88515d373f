/*
 * When the activity's initial request completes, it loads the item list from itemProvider, resets
 * sizeIndex to 0, then builds and refreshes the views, in that order.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXSaleSupportInitCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final RXAllProductSaleSupportActivity activity;

  RXSaleSupportInitCallback(RXAllProductSaleSupportActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6183, new Class[0], Void.TYPE).isSupported)
      return;
    // No response check is done here; the provider's items are taken as they are.
    activity.itemList = activity.itemProvider.getItems();
    activity.sizeIndex = 0;
    activity.initViews();
    activity.refreshUi();
  }
}
