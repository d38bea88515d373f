/*
 * Handles a dialog button click whose only effect is a Sensors tracking call, the same handling as
 * SaleSupportDialogClickListener.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class SaleSupportDialogTrackListener implements DialogInterface.OnClickListener
{
  final RXProductSaleSupportActivity activity;

  SaleSupportDialogTrackListener(RXProductSaleSupportActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(DialogInterface dialog, int which)
  {
    // The dialog and the button index are passed unchanged to trackDialog.
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
