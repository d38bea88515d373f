/*
 * Request callback that posts message 101 to OrderDetailActivity's handler when its request
 * completes. Handling the response is left to that handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailSendMessage101Callback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailActivity orderActivity;

  OrderDetailSendMessage101Callback(OrderDetailActivity paramOrderDetailActivity)
  {
    this.orderActivity = paramOrderDetailActivity;
  }

  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4452, new Class[0], Void.TYPE).isSupported)
      return;
    // No message is sent when the handler is null, so the result is silently dropped.
    if (this.orderActivity.handler == null)
      return;
    this.orderActivity.handler.sendEmptyMessage(101);
  }
}
