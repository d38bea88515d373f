/*
 * Receives completion of QuestionActivity's question-list request and hands the result to
 * QuestionLoadRunnable, which runs on the activity's handler so the UI is updated there.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionLoadCallback3
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final QuestionActivity activity;

  QuestionLoadCallback3(QuestionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6134, new Class[0], Void.TYPE).isSupported)
      return;
    // A finishing activity gets no update, so nothing is posted for a screen that is closing.
    if (!activity.isFinishing())
      activity.handler.post(new QuestionLoadRunnable(this));
  }
}
