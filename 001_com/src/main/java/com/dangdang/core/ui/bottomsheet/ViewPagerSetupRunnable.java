/*
 * Points a ViewPagerBottomSheetBehavior at the scrolling view inside the current page, so the
 * sheet's nested scrolling follows whichever page is shown. When it runs, it reads the behavior
 * and currentFragment from its BottomSheetUtils.BottomSheetViewPagerListener. It then stores
 * behavior.findScrollingChild of that fragment's view as the behavior's nestedScrollingChildRef.
 */
package com.dangdang.core.ui.bottomsheet;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * Re-resolves the behavior's scrolling child from the current page's view.
 */
public final class ViewPagerSetupRunnable implements Runnable {

  //hotpatch placeholder
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Only a reference to the listener is held. Its behavior and currentFragment fields are read
   * when run executes, so the page current at that moment is the one used.
   */
  final BottomSheetUtils.BottomSheetViewPagerListener listener;

  ViewPagerSetupRunnable(BottomSheetUtils.BottomSheetViewPagerListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    //hotpatch placeholder
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28823, new Class[0], void.class).isSupported) {
      return;
    }
    ViewPagerBottomSheetBehavior behavior = listener.behavior;
    View fragmentView = listener.currentFragment.getView();
    // This second check uses the behavior's own redirect, so the assignment is skipped when that
    // redirect claims the call. Storing the result in a WeakReference means the behavior does not
    // keep the page's view reachable.
    if (!PatchProxy.proxy(new Object[]{fragmentView}, behavior, ViewPagerBottomSheetBehavior.changeQuickRedirect, false, 28851, new Class[]{View.class}, void.class).isSupported) {
      behavior.nestedScrollingChildRef = new WeakReference<>(behavior.findScrollingChild(fragmentView));
    }
  }
}
