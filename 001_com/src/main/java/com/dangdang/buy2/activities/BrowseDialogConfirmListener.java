/*
 * Dialog button listener that clears the stored browse records for the browse activity and then
 * asks the activity to refresh its history, passing null.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrowseDialogConfirmListener implements DialogInterface.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final BrowseActivity activity;

  BrowseDialogConfirmListener(BrowseActivity paramBrowseActivity) {
    this.activity = paramBrowseActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    // When the patch proxy reports the call as supported, the method returns early, so neither the
    // clearing nor the refresh happens.
    if (PatchProxy.proxy(new Object[]{paramDialogInterface, Integer.valueOf(paramInt)}, this, patchRedirect, false, 2491, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
      return;
    BrowseHistoryManager.clearRecords(this.activity);
    this.activity.refreshHistory(null);
  }
}
