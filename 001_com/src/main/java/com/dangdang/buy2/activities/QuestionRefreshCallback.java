/*
 * Receives completion of QuestionActivity's refresh request and posts QuestionRefreshRunnable to
 * the activity's handler, so the response is checked there.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionRefreshCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final QuestionActivity activity;

  QuestionRefreshCallback(QuestionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6136, new Class[0], Void.TYPE).isSupported)
      return;
    // Nothing is posted once the activity is finishing, so a closing screen gets no message.
    if (!activity.isFinishing())
      activity.handler.post(new QuestionRefreshRunnable(this));
  }
}
