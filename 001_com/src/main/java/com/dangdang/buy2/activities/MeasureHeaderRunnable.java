/*
 * Runnable that records the screen Y coordinate of the header view's bottom edge in the activity's
 * headerBottomY.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeasureHeaderRunnable
  implements Runnable
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailNewlyActivity activity;

  MeasureHeaderRunnable(OrderDetailNewlyActivity paramOrderDetailNewlyActivity)
  {
    this.activity = paramOrderDetailNewlyActivity;
  }

  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4546, new Class[0], Void.TYPE).isSupported)
      return;
    // bottom edge of the header on screen
    int[] arrayOfInt = new int[2];
    // Location and measured height are only meaningful after layout, so this must run once the
    // header is placed. For example, a top at 200 px with a height of 150 px gives 350.
    this.activity.headerView.getLocationOnScreen(arrayOfInt);
    OrderDetailNewlyActivity localOrderDetailNewlyActivity = this.activity;
    int i = arrayOfInt[1];
    localOrderDetailNewlyActivity.headerBottomY = (i + this.activity.headerView.getMeasuredHeight());
  }
}
