/*
 * Hides backToTopLayout when its animation ends, so the view stays visible while it animates out.
 * The start and repeat callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideViewAnimationListener
  implements Animation.AnimationListener
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  HideViewAnimationListener(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // If a patch handles this call, the hide is skipped and backToTopLayout keeps its current
    // visibility.
    if (PatchProxy.proxy(new Object[] { animation }, this, patchRedirect, false, 5389, new Class[] { Animation.class }, Void.TYPE).isSupported)
      return;
    this.activity.backToTopLayout.setVisibility(View.GONE);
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
