/*
 * Runs after a product list request completes and hands a good result on to
 * NewProductListActivity's handler. It reaches the activity through its ProductListTask owner.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseHandleTask
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final ProductListTask owner;

  ResponseHandleTask(ProductListTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5372, new Class[0], Void.TYPE).isSupported)
      return;
    // The loading dialog closes on every run, whatever the outcome.
    this.owner.activity.dismissLoadingDialog();
    // If the request is null or its check fails, nothing else happens here. The error layout is
    // left as it was, and no message 110 is sent.
    if ((this.owner.activity.productListRequest != null) && (this.owner.activity.productListRequest.checkResponseAndShowMsg(this.owner.activity)))
    {
      this.owner.activity.dismissErrorLayout();
      this.owner.activity.handler.sendEmptyMessage(110);
    }
  }
}
