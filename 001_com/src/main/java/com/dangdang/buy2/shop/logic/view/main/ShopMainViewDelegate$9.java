/*
 * Reacts to a ViewPager page selection by recording the new position and fragment on the owning
 * ShopMainViewDelegate, telling that fragment it was selected, and logging one of two AppLogger
 * events with the tab name. Only onPageSelected does work; the other two callbacks are empty.
 */
package com.dangdang.buy2.shop.logic.view.main;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ShopMainViewDelegate$9 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMainViewDelegate delegate;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    ShopMainViewDelegate$9(ShopMainViewDelegate shopMainViewDelegate) {
        this.delegate = shopMainViewDelegate;
    }

    @Override
    public void onPageSelected(int i) {
        // The enter call is matched by an exit call on both return paths, including the early
        // return taken when PatchProxy handles the call.
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 16891, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Index i is used directly on fragments, so the tab list must hold at least i + 1 items
        // when the pager fires this.
        this.delegate.currentPosition = i;
        this.delegate.currentFragment = this.delegate.fragments.get(i).getFragment();
        this.delegate.currentFragment.onTabSelected();
        // A pending flag marks a selection that came from a tab click
        if (this.delegate.tabReportPending.get()) {
            AppLogger.report(this.delegate.context, this.delegate.pageId, 6884, "", null, 0, "tab=" + this.delegate.fragments.get(i).getTabName());
            // Clearing the flag means the next selection that arrives without it being set again
            // reports the other event id.
            this.delegate.tabReportPending.set(false);
        } else {
            AppLogger.report(this.delegate.context, this.delegate.pageId, 6920, "", null, 0, "tab=" + this.delegate.fragments.get(i).getTabName());
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
