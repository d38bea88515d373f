/*
 * Request callback that signals OrderDetailActivity's handler with message 100 once the request
 * completes. The handler, not this callback, reads the response.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailSendMessage100Callback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailActivity orderActivity;

  OrderDetailSendMessage100Callback(OrderDetailActivity paramOrderDetailActivity)
  {
    this.orderActivity = paramOrderDetailActivity;
  }

  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4447, new Class[0], Void.TYPE).isSupported)
      return;
    // With a null handler nothing is posted, and the response goes unhandled.
    if (this.orderActivity.handler == null)
      return;
    this.orderActivity.handler.sendEmptyMessage(100);
  }
}
