/*
 * Decides whether the bottom bread expand toggle shows. It is hidden only when breadFlowTwo has no
 * more items and breadFlowOne lays out exactly 2 lines. In every other case it is made visible.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondFoldVisibilityTask
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  SecondFoldVisibilityTask(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5382, new Class[0], Void.TYPE).isSupported)
      return;
    // The line count is read from breadFlowOne, while hasMore is read from breadFlowTwo.
    if ((!this.activity.breadFlowTwo.hasMore) && (this.activity.breadFlowOne.getLineCount() == 2))
    {
      this.activity.breadExpandBottom.setVisibility(View.GONE);
      return;
    }
    this.activity.breadExpandBottom.setVisibility(View.VISIBLE);
  }
}
