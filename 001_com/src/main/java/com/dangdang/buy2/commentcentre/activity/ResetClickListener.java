/*
 * Returns the comment center to its top state on click. The current fragment scrolls its list to
 * the top, the app bar's offset is set back to 0, and the back-to-top view is hidden.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dangdang.core.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ResetClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

  final CommentCenterActivity activity;

  ResetClickListener (CommentCenterActivity activity){
    super();
    this.activity = activity;
  }

  @Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9626, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
    // A missing fragment skips only the list scroll; the app bar reset below still runs.
    if (activity.currentFragment != null) {
      activity.currentFragment.scrollToTop();
    }
    // The early return still makes the exit call, which keeps the instrumentation pair balanced.
    if (activity.appBarLayout == null) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // The cast needs the app bar to sit directly in a CoordinatorLayout; any other params type
    // would throw ClassCastException.
    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams();
    CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

    // An offset of 0 puts the bar back at its unscrolled position; any other behavior type is left
    // alone.
    if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
      ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
    }
    // INVISIBLE hides the back-to-top view while keeping its space in the layout.
    ViewUtils.setVisibility(activity.backTopView, View.INVISIBLE);
		NBSActionInstrumentation.onClickEventExit();
	}
}
