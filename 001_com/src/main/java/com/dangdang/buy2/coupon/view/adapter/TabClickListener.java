/*
 * Handles a tap on one tab title. It logs a click event carrying that tab's title and moves the
 * adapter's ViewPager to the tab's position. Before that it may set a flag on the hosting
 * activity, as the note inside explains. The click-tracking enter, exit and view-tracking calls
 * bracket the handler whether or not the patch proxy takes the body.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.view.View;

import com.dangdang.buy2.coupon.view.CouponCenterActivity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final TabNavigatorAdapter adapter;
    /**
     * Used both as the index into adapter.tabs and as the pager page to show, so tab order and
     * page order must match.
     */
    final int position;

    TabClickListener(TabNavigatorAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12074, new Class[]{View.class}, Void.TYPE).isSupported) {
            // ignorePageSelect is set only when the adapter's context is a CouponCenterActivity. Other
            // hosts get only the log and the page switch.
            if (this.adapter.context instanceof CouponCenterActivity) {
                ((CouponCenterActivity) this.adapter.context).ignorePageSelect = true;
            }
            // The title is read at tap time from the adapter's list; for example, a tab titled
            // "Sale" logs "tab=Sale".
            String title = this.adapter.tabs.get(this.position).getTitle();
            AppLogger.logEvent(this.adapter.context, 1864, 6837, "", "", 0, "tab=" + title);
            // Runs after the flag is set, so any page-selected callback triggered by this switch
            // can already see it.
            this.adapter.viewPager.setCurrentItem(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
