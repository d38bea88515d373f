/*
 * Listens to the coupon center pager. On each selection it logs a tab event carrying the selected
 * tab's title, then writes the new index and a cleared ignorePageSelect flag back to the activity;
 * scroll callbacks do nothing.
 */
package com.dangdang.buy2.coupon.view;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CouponTabPageChangeListener implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect quickRedirect;
    final CouponCenterActivity activity;

    CouponTabPageChangeListener(CouponCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        if (!PatchProxy.proxy(new Object[]{i}, this, quickRedirect, false, 10037, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Logging is skipped while ignorePageSelect is set or before tabList arrives.
            if (!activity.ignorePageSelect && activity.tabList != null && activity.currentPage < activity.tabList.size()) {
                String tag = activity.tabList.get(i).getTitle();
                DebugLog.logEventDetailed(activity.mContext, 1864, 6837, "", "", 0, "tab=".concat(String.valueOf(tag)));
            }
            // Updated whether or not the event was logged.
            activity.currentPage = i;
            activity.ignorePageSelect = false;
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
