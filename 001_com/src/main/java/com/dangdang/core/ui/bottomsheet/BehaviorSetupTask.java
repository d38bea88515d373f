/*
 * Runnable that points the listener's bottom-sheet behavior at the scrolling child inside the
 * current fragment's view, so nested scrolling follows the page now shown. It reads the behavior
 * and fragment from the listener when it runs, not when it is built, so it picks up whichever page
 * is current at that moment.
 */
package com.dangdang.core.ui.bottomsheet;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 设定BottomSheetBehavior的计算
 */
public final class BehaviorSetupTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BottomSheetUtils.BottomSheetViewPagerListener listener;

    BehaviorSetupTask(BottomSheetUtils.BottomSheetViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {

        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24565, new Class[]{}, void.class).isSupported) {
            ViewPagerBottomSheetBehavior behavior = listener.behavior;
            View contentView = listener.currentFragment.getView();
            // Point the behavior at the scrolling child of the current page
            if (!PatchProxy.proxy(new Object[]{contentView}, behavior, ViewPagerBottomSheetBehavior.changeQuickRedirect, false, 24593, new Class[]{View.class}, void.class).isSupported) {
                // A WeakReference keeps the behavior from holding the page's view alive after that
                // page is gone.
                behavior.nestedScrollingChildRef = new WeakReference<>(behavior.findScrollingChild(contentView));
            }
        }
    }
}
