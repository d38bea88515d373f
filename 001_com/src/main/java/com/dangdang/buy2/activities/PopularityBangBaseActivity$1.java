/*
 * Mirrors the tab pager's selection into PopularityBangBaseActivity's shared state. On each
 * in-range selection it stores the index, category id and tab name in the activity, moves the
 * category popup to the same tab and logs a tab event. The scroll callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PopularityBangBaseActivity$1 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeRedirect;

    final  PopularityBangBaseActivity activity;

    PopularityBangBaseActivity$1( PopularityBangBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position,this);
        // When PatchProxy handles the call, the exit hook still runs before returning, so every
        // enter call gets its matching exit.
        if (PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 4823, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Positions outside the adapter's range are ignored. mallList is read at the same
        // position, so it must line up with the adapter's pages.
        if (position >= 0 && position < activity.pagerAdapter.getCount()) {
            activity.selectedIndex = position;
            activity.firstCid = activity.mallList.get(position).mTabId;
            activity.tabTitle = activity.mallList.get(position).mTabName;
            activity.categoryPopup.selectTab(position, activity.firstCid);
            DebugLog.logEventDetailed(activity, activity.getPageID(), 6881, "", "", 0, "tab=" + activity.mallList.get(position).mTabName + "#cid=" + activity.mallList.get(position).mTabId);
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
