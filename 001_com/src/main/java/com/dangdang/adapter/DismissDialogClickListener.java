/*
 * Dialog button listener that keeps a reference to an OrderSplitPayClickListener; its onClick body
 * is empty, so clicks run no further code.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface
  .OnClickListener
{
  final OrderSplitPayClickListener params;

  DismissDialogClickListener(OrderSplitPayClickListener paramOrderSplitPayClickListener)
  {
    params = paramOrderSplitPayClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
