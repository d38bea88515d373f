/*
 * Handles the choice made in a two-item dialog of QuestionActivity. Item 0 or item 1 starts
 * ImageShowerActivity for a result with request code 99, passing 1 or 2 as the "which" extra and
 * the shower's class name as "activity_id". Any other index starts nothing.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class QuestionImageChoiceListener
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final QuestionActivity activity;

  QuestionImageChoiceListener(QuestionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(DialogInterface dialog, int which)
  {
    // If the redirect handles the call, no activity is started, but the dialog click is still
    // tracked.
    if (PatchProxy.proxy(new Object[] { dialog, new Integer(which) }, this, patchRedirect, false, 6132, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported)
    {
      SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      return;
    }
    // One Intent serves both cases; only the "which" extra differs between them.
    Intent intent = new Intent();
    // The two options open the image shower in mode 1 or mode 2
    switch (which)
    {
    default:
      break;
    case 0:
      intent.setClass(activity, ImageShowerActivity.class);
      intent.putExtra("which", 1);
      intent.putExtra("activity_id", ImageShowerActivity.class.getName());
      activity.startActivityForResult(intent, 99);
      break;
    case 1:
      intent.setClass(activity, ImageShowerActivity.class);
      intent.putExtra("which", 2);
      intent.putExtra("activity_id", ImageShowerActivity.class.getName());
      activity.startActivityForResult(intent, 99);
    }
    // Tracking runs for every index, including indexes that start nothing.
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
