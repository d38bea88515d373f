/*
 * Dialog button listener whose click does nothing except report the dialog click to analytics.
 * Unlike its neighbours, it has no redirect check.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class RXSaleSupportEmptyDialogListener
  implements DialogInterface.OnClickListener
{
  final RXAllProductSaleSupportActivity activity;

  RXSaleSupportEmptyDialogListener(RXAllProductSaleSupportActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(DialogInterface dialog, int which)
  {
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
