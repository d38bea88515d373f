/*
 * Dialog button listener bound to a browse activity. Its click handler does nothing, so the press
 * has no effect of its own.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class BrowseDialogCancelListener implements DialogInterface.OnClickListener {
  final BrowseActivity activity;

  BrowseDialogCancelListener(BrowseActivity paramBrowseActivity) {
    this.activity = paramBrowseActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
