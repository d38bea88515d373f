/*
 * Page-change listener for DDShopActivitiesFragment that reads and writes that fragment's
 * package-private fields directly. On each selection it makes the selected child the fragment's
 * currentFragment and calls onBindHook. Then, if shouldTrack is set, it logs one tab event
 * carrying the shop id, the tab name and an activity type, and clears the flag.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class DDShopActivitiesFragment$1 extends ViewPager.SimpleOnPageChangeListener {

    
    final      DDShopActivitiesFragment fragment;
    public static ChangeQuickRedirect changeRedirect;

    DDShopActivitiesFragment$1(DDShopActivitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // When a Robust patch handles this call, the body is skipped, but the exit hook still runs
        // so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 23320, new Class[]{int.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        if (!ListUtils.isEmpty(this.fragment.memberFragments)) {
            this.fragment.currentFragment = this.fragment.memberFragments.get(position);
            this.fragment.onBindHook();
        }

        // A position past the end of tabNames skips logging rather than failing.
        if (!ListUtils.isEmpty(this.fragment.tabNames) && this.fragment.tabNames
                .size() > position) {
            String tabName = this.fragment.tabNames.get(position);
            // This is one-shot: only the first selection after shouldTrack becomes true is logged,
            // and later swipes log nothing until the flag is set again.
            if (this.fragment.shouldTrack.get()) {
                AppLogger.logEvent(this.fragment.getContext(), 1080, 6884,
                        "shopId=" + this.fragment.shopId + "#tab=" + tabName + "#type=activity");
                this.fragment.shouldTrack.set(false);
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
