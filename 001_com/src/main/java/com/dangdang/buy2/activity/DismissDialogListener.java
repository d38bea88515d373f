/*
 * Dialog button handler that only dismisses the dialog; the ActivityMainTab it is given is stored
 * but onClick never reads it.
 */
package com.dangdang.buy2.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final ActivityMainTab tab;
  
  DismissDialogListener(ActivityMainTab activityMainTab)
  {
    this.tab = activityMainTab;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The which argument plays no part, so every button this is attached to behaves the same.
    if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(which) }, this, patchRedirect, false, 5984, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    dialog.dismiss();
  }
}
