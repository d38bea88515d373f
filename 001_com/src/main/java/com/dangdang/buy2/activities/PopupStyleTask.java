/*
 * Gives filterPopup its footprint animation style. It then calls update, so the new style takes
 * effect on the popup as it is currently shown. filterPopup must exist before this runs, because
 * it is dereferenced without a check.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupStyleTask
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  PopupStyleTask(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5380, new Class[0], Void.TYPE).isSupported)
      return;
    this.activity.filterPopup.setAnimationStyle(R.style.foot_print_pop_anim);
    this.activity.filterPopup.update();
  }
}
