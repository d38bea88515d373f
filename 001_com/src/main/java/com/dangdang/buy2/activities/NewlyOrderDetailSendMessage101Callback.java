/*
 * Request callback for the newer order detail screen. It forwards completion to the activity's
 * handler as message 101, where the add-to-cart result is read.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewlyOrderDetailSendMessage101Callback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailNewlyActivity activity;

  NewlyOrderDetailSendMessage101Callback(OrderDetailNewlyActivity paramOrderDetailNewlyActivity)
  {
    this.activity = paramOrderDetailNewlyActivity;
  }

  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4544, new Class[0], Void.TYPE).isSupported)
      return;
    // If the handler is already gone, the result is dropped rather than posted.
    if (this.activity.handler == null)
      return;
    this.activity.handler.sendEmptyMessage(101);
  }
}
