/*
 * Request callback that posts empty message 102 to the product list activity's handler. Whatever
 * that message triggers runs on the handler's thread, not inside this callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListCallback
  implements RequestCallback
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final ActivityBaseProductList productListActivity;
  
  ProductListCallback(ActivityBaseProductList paramActivityBaseProductList)
  {
    this.productListActivity = paramActivityBaseProductList;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2999, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Only the message code is sent, and no data travels with it.
    this.productListActivity.handler.sendEmptyMessage(102);
  }
}
