/*
 * Handles the resend confirmation dialog for QuestionActivity's currentQuestion. On the positive
 * button it sets isSucess to "0", bumps the shared resend counter, asks QuestionActivity to resend
 * the question and stamps the current time. Any other button only tracks the click.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class QuestionResendConfirmListener
  implements DialogInterface.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final QuestionActivity activity;

  QuestionResendConfirmListener(QuestionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(DialogInterface dialog, int which)
  {
    if (PatchProxy.proxy(new Object[] { dialog, new Integer(which) }, this, patchRedirect, false, 6133, new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported)
    {
      SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      return;
    }
    // -1 is the positive button
    if (which == -1)
    {
      activity.currentQuestion.isSucess = "0";
      // resendCount is a single activity counter shared by all questions, and the question copies
      // the value after the increment; for example, 2 becomes 3 and reSend is then 3.
      activity.resendCount = (1 + activity.resendCount);
      activity.currentQuestion.reSend = activity.resendCount;
      activity.questionAdapter.notifyDataSetChanged();
      QuestionActivity.resendQuestion(activity, activity.currentQuestion);
      // The time is set after resendQuestion, and the adapter is notified both before and after.
      // The second refresh shows the new time, formatted to the minute as yyyy-MM-dd HH:mm.
      activity.currentQuestion.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
      activity.questionAdapter.notifyDataSetChanged();
    }
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
