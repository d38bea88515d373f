/*
 * Runs once after the activity's app bar is first laid out. It unregisters itself, then gives the
 * bar's CoordinatorLayout behavior a drag callback built by NoDragCallback so the bar cannot be
 * dragged by touch.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppBarGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public static ChangeQuickRedirect patchRedirect;
  final CommentCenterActivity activity;

  AppBarGlobalLayoutListener (CommentCenterActivity activity){
    super();
    this.activity = activity;
  }

  /**
   * 禁用AppBarLayout的拖动
   */
  @Override
	public final void onGlobalLayout() {
		// When the hot-patch redirect handles this method, the patched code runs instead and the
		// rest is skipped.
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 9620, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // Removing itself first stops this from running on every later layout pass; the older
      // removeGlobalOnLayoutListener name is used below API 16.
      activity.appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    } else {
      activity.appBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
    // The cast needs the app bar's direct parent to be a CoordinatorLayout, or it throws
    // ClassCastException; null params or a null behavior leave dragging unchanged.
    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams();
    if (layoutParams != null) {
      AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
      if (behavior != null) {
        behavior.setDragCallback(new NoDragCallback(this));
      }
    }
  }

}
