/*
 * Start listener that behaves like TabAnimStartListener: when an animation starts it shows the tab
 * activity's upArrowView; the two differ only in the id passed to PatchProxy.
 */
package com.dangdang.buy2.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabAnimStartListenerAlt
  extends AnimatorListenerAdapter
{
  public static ChangeQuickRedirect patchRedirect;
  final ActivityMainTab tab;
  
  TabAnimStartListenerAlt(ActivityMainTab activityMainTab)
  {
    this.tab = activityMainTab;
  }
  
  @Override
  public final void onAnimationStart(Animator animator)
  {
    if (PatchProxy.proxy(new Object[] { animator }, this, patchRedirect, false, 5981, new Class[] { Animator.class }, Void.TYPE).isSupported) {
      return;
    }
    super.onAnimationStart(animator);
    // This runs on every start, so a restarted animation shows the view again.
    ViewUtils.show(this.tab.upArrowView);
  }
}
