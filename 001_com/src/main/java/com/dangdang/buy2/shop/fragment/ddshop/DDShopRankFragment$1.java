/*
 * Page-change listener for DDShopRankFragment. On each selection it makes the selected child
 * current and calls onBindHook, then logs the shop id and tab name. It logs under one event id
 * while shouldTrack is set, clearing the flag, and under another id otherwise.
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
public class DDShopRankFragment$1 extends ViewPager.SimpleOnPageChangeListener {

    
    final DDShopRankFragment fragment;

    public static ChangeQuickRedirect changeRedirect;
    DDShopRankFragment$1(DDShopRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // When a Robust patch handles this call, the exit hook still runs before returning.
        if (PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 23345, new Class[]{int.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Relies on memberFragments holding one child per pager page, which follows from the pager
        // adapter being built from this same list.
        if (!ListUtils.isEmpty(this.fragment.memberFragments)) {
            this.fragment.currentFragment = this.fragment.memberFragments.get(position);
            this.fragment.onBindHook();
        }

        if (!ListUtils.isEmpty(this.fragment.tabNames) && this.fragment.tabNames
                .size() > position) {
            String tabName = this.fragment.tabNames.get(position);
            // Unlike the activities listener, every selection whose position has a tab name is
            // logged: under 6884 for the first one after shouldTrack is set, and under 6920
            // otherwise.
            if (this.fragment.shouldTrack.get()) {
                AppLogger.logEvent(this.fragment.getContext(), 1080, 6884,
                        "shopId=" + this.fragment.shopId + "#tab=" + tabName);
                this.fragment.shouldTrack.set(false);
            } else {
                AppLogger.logEvent(this.fragment.getContext(), 1080, 6920,
                        "shopId=" + this.fragment.shopId + "#tab=" + tabName);
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
