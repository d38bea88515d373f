/*
 * Dialog button handler on OrderDetailActivity that closes the dialog. It then shows a fixed toast
 * telling the user the goods are not yet signed for, so no return or exchange is needed.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReturnUnsignedToastListener
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailActivity orderActivity;

  ReturnUnsignedToastListener(OrderDetailActivity paramOrderDetailActivity)
  {
    this.orderActivity = paramOrderDetailActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramDialogInterface, Integer.valueOf(paramInt) }, this, redirectTarget, false, 4445, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported)
      return;
    // The dialog is dismissed before the toast, so the message appears after the dialog has
    // closed.
    paramDialogInterface.dismiss();
    ToastManager.getInstance(this.orderActivity.mContext).showText("您的货物未签收，无需操作退换货");
  }
}
