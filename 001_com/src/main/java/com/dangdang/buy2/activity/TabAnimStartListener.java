/*
 * Animator listener that makes the tab activity's upArrowView visible as soon as an animation
 * starts, so the arrow is already showing while the animation runs.
 */
package com.dangdang.buy2.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabAnimStartListener
  extends AnimatorListenerAdapter
{
  public static ChangeQuickRedirect patchRedirect;
  final ActivityMainTab tab;
  
  TabAnimStartListener(ActivityMainTab activityMainTab)
  {
    this.tab = activityMainTab;
  }
  
  @Override
  public final void onAnimationStart(Animator animator)
  {
    if (PatchProxy.proxy(new Object[] { animator }, this, patchRedirect, false, 5980, new Class[] { Animator.class }, Void.TYPE).isSupported) {
      return;
    }
    super.onAnimationStart(animator);
    // The field is read at start time, so whatever view upArrowView holds then is the one shown.
    ViewUtils.show(this.tab.upArrowView);
  }
}
