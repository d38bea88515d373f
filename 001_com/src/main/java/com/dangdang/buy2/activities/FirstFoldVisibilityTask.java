/*
 * Decides whether the top bread expand toggle shows. It is hidden only when breadFlowOne reports
 * no more items and lays out exactly 2 lines. Any other case shows it, for example 1 or 3 lines,
 * or hasMore set.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FirstFoldVisibilityTask
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  FirstFoldVisibilityTask(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5381, new Class[0], Void.TYPE).isSupported)
      return;
    if ((!this.activity.breadFlowOne.hasMore) && (this.activity.breadFlowOne.getLineCount() == 2))
    {
      this.activity.breadExpandTop.setVisibility(View.GONE);
      return;
    }
    this.activity.breadExpandTop.setVisibility(View.VISIBLE);
  }
}
