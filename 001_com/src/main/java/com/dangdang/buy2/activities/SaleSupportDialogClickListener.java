/*
 * Handles a dialog button click by doing nothing except reporting the click through
 * SensorsDataAutoTrackHelper.trackDialog.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SaleSupportDialogClickListener implements DialogInterface.OnClickListener
{
  final RXProductSaleSupportActivity activity;

  SaleSupportDialogClickListener(RXProductSaleSupportActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(DialogInterface dialog, int which)
  {
    // Nothing in the activity changes, and the click is only tracked.
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
