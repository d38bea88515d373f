/*
 * Hooks a ViewPager that sits inside a bottom sheet driven by ViewPagerBottomSheetBehavior so that
 * page changes are passed to a follow-up task. attachPageListener walks up from the pager to find
 * the sheet and registers a listener only if one is found. On each selection the listener records
 * the adapter's fragment for that page and posts a ViewPagerSetupRunnable holding the listener to
 * the pager's queue.
 */
package com.dangdang.core.ui.bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public final class BottomSheetUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NBSInstrumented
    static class BottomSheetViewPagerListener extends ViewPager.SimpleOnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Taken from the sheet view found by findBottomSheet, which has already checked that its
         * layout params carry a ViewPagerBottomSheetBehavior.
         */
        final ViewPagerBottomSheetBehavior<View> behavior;
        private final ViewPager viewPager;
        /**
         * Package-visible and set before the runnable is posted, so the runnable, which holds this
         * listener, can read the selected page's fragment.
         */
        Fragment currentFragment;
        private FragmentStatePagerAdapter pagerAdapter;

        BottomSheetViewPagerListener(ViewPager viewPager, View bottomSheet, FragmentStatePagerAdapter pagerAdapter) {
            this.viewPager = viewPager;
            this.behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
            this.pagerAdapter = pagerAdapter;
        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 28822, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            AppLogger.debug("ViewPager", "========onPageSelected==========position:" + position);
            AppLogger.debug("ViewPager", "========onPageSelected==========CurrentItem:" + viewPager.getCurrentItem());
            if (pagerAdapter != null) {
                // Uses whatever pagerAdapter.getItem returns for the selected position; with a
                // null adapter nothing is recorded or posted.
                currentFragment = pagerAdapter.getItem(position);
                // post defers the work until after this callback returns, so it runs once the page
                // selection has been handled.
                viewPager.post(new ViewPagerSetupRunnable(this));
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }
    }

    /**
     * Does nothing unless the pager or one of its ancestors is a sheet with the behavior, so the
     * pager must already be attached to its parents when this is called.
     */
    public static void attachPageListener(ViewPager viewPager, FragmentStatePagerAdapter pagerAdapter) {
        if (PatchProxy.proxy(new Object[]{viewPager, pagerAdapter}, null, changeQuickRedirect, true, 28820, new Class[]{ViewPager.class, FragmentStatePagerAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        View bottomSheet = findBottomSheet(viewPager);
        if (bottomSheet != null) {
            viewPager.addOnPageChangeListener(new BottomSheetViewPagerListener(viewPager, bottomSheet, pagerAdapter));
        }
    }

    /**
     * Checks the given view first, then each parent, returning the first one whose
     * CoordinatorLayout params hold a ViewPagerBottomSheetBehavior; it returns null once the
     * parent is not a View.
     */
    private static View findBottomSheet(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 28821, new Class[]{View.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View current = view;
        while (current != null) {
            ViewGroup.LayoutParams params = current.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                return current;
            }

            ViewParent parent = current.getParent();
            current = parent != null && parent instanceof View ? (View) parent : null;
        }

        return null;
    }
}
