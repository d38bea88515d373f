/*
 * Makes backToTopLayout visible as soon as its animation starts, so the view is on screen for the
 * whole animation. The end and repeat callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowViewAnimationListener
  implements Animation.AnimationListener
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  ShowViewAnimationListener(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    // If a patch handles this call, the show is skipped and the layout keeps its current
    // visibility.
    if (PatchProxy.proxy(new Object[] { animation }, this, patchRedirect, false, 5388, new Class[] { Animation.class }, Void.TYPE).isSupported)
      return;
    this.activity.backToTopLayout.setVisibility(View.VISIBLE);
  }
}
