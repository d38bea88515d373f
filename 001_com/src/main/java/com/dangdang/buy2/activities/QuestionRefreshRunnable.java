/*
 * Checks the refresh response of QuestionActivity on the handler's thread and lets
 * checkResponseAndShowMsg show any message; the boolean it returns is not used.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionRefreshRunnable
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final QuestionRefreshCallback outer;

  QuestionRefreshRunnable(QuestionRefreshCallback outer)
  {
    this.outer = outer;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6137, new Class[0], Void.TYPE).isSupported)
      return;
    // A null refreshRequest is skipped, so nothing is shown.
    if (outer.activity.refreshRequest != null)
      outer.activity.refreshRequest.checkResponseAndShowMsg(outer.activity);
  }
}
