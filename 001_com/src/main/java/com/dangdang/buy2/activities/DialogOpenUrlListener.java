/*
 * Dialog button handler that closes the dialog, calls submitExpress(true) on the owning
 * OrderDetailActivity and then routes to the URL captured at construction, using the activity's
 * mContext.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogOpenUrlListener
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailActivity orderActivity;
  final String url;

  DialogOpenUrlListener(OrderDetailActivity paramOrderDetailActivity, String paramString)
  {
    this.orderActivity = paramOrderDetailActivity;
    this.url = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // When the Robust patch proxy reports the call as supported, a patch has already run in its
    // place and the original body is skipped.
    if (PatchProxy.proxy(new Object[] { paramDialogInterface, Integer.valueOf(paramInt) }, this, redirectTarget, false, 4444, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported)
      return;
    paramDialogInterface.dismiss();
    this.orderActivity.submitExpress(true);
    UrlDispatcher.getInstance().route(this.orderActivity.mContext, this.url).start();
  }
}
