/*
 * Dialog button listener that passes the title and message it was built with to
 * RXAllProductSaleSupportActivity.submitApply, then tracks the dialog click.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class RXSaleSupportDialogListener
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final RXAllProductSaleSupportActivity activity;
  /**
   * title and message are fixed when the listener is built and are passed on unchanged.
   */
  final String title;
  final String message;

  RXSaleSupportDialogListener(RXAllProductSaleSupportActivity activity, String title, String message)
  {
    this.activity = activity;
    this.title = title;
    this.message = message;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(DialogInterface dialog, int which)
  {
    if (PatchProxy.proxy(new Object[] { dialog, new Integer(which) }, this, patchRedirect, false, 6173, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported)
    {
      SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      return;
    }
    // submitApply runs for whichever button this listener is attached to, since which is not
    // checked.
    activity.submitApply(title, message);
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
