/*
 * After the popup background's animation finishes, this shows filterPopup as a dropdown below
 * popupBackground and fills it with the footprint list. It also switches the empty-state layout
 * depending on whether that list has items.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupAnimationListener
  implements Animation.AnimationListener
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  PopupAnimationListener(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    if (PatchProxy.proxy(new Object[] { animation }, this, patchRedirect, false, 5384, new Class[] { Animation.class }, Void.TYPE).isSupported)
      return;
    // If the activity is already finishing, everything is skipped, so no popup is attached to a
    // window that is going away.
    if (!this.activity.isFinishing())
    {
      // The popup is made non-focusable before it is shown, and it is anchored with zero x and y
      // offsets.
      this.activity.filterPopup.setFocusable(false);
      this.activity.filterPopup.showAsDropDown(this.activity.popupBackground, 0, StringUtils.dip2px(this.activity, 0));
      // The adapter gets the list as it is, even when null. The empty check comes afterwards.
      this.activity.footPrintAdapter.setProducts(this.activity.footPrintList);
      // A null list and an empty list both show footPrintEmptyLayout; a list with at least one
      // item hides it.
      if ((this.activity.footPrintList == null) || (this.activity.footPrintList.size() == 0))
      {
        this.activity.footPrintEmptyLayout.setVisibility(View.VISIBLE);
        return;
      }
      this.activity.footPrintEmptyLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
