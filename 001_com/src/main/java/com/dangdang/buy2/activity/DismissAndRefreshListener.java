/*
 * Dialog button handler for ActivityMainTab that closes the dialog and then has a LocationPrefs,
 * built on the tab's application context, sync the location to current.
 */
package com.dangdang.buy2.activity;

import android.content.DialogInterface;

import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAndRefreshListener
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final ActivityMainTab tab;
  
  DismissAndRefreshListener(ActivityMainTab activityMainTab)
  {
    this.tab = activityMainTab;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (PatchProxy.proxy(new Object[] { dialog, Integer.valueOf(which) }, this, patchRedirect, false, 5985, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    // Dismissing comes first, so the dialog is already closed even if the sync below throws.
    dialog.dismiss();
    // A new LocationPrefs is built on each click.
    new LocationPrefs(this.tab.getApplicationContext()).syncLocationToCurrent();
  }
}
