/*
 * Handles a tap on one tab title built by CouponTabNavigatorAdapter. When the tapped index differs
 * from the activity's selectedIndex, it sets the activity's currentType from the tab's Pair,
 * passes the index to tabIndicator, reloads through loadData(false) and records the new selection.
 * A tap on the tab that is already selected changes nothing. The click enter and exit
 * instrumentation hooks wrap the body and run on every path out.
 */
package com.dangdang.buy2.coupon.view;

import android.util.Pair;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final int index;
    final CouponTabNavigatorAdapter tabAdapter;

    TabClickListener(CouponTabNavigatorAdapter tabAdapter, int index) {
        this.tabAdapter = tabAdapter;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch takes over, the exit hooks still run before the return, so every enter call
        // is matched by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12043, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Switch only when a different tab is tapped
        if (tabAdapter.activity.selectedIndex != index) {
            // The Pair's second value is read as an Integer type. It is stored before the reload,
            // while selectedIndex is updated only after it, so selectedIndex still holds the old
            // tab while loadData(false) runs.
            tabAdapter.activity.currentType = (Integer) ((Pair) tabAdapter.activity.tabs.get(index)).second;
            tabAdapter.activity.tabIndicator.a(index);
            tabAdapter.activity.loadData(false);
            tabAdapter.activity.selectedIndex = index;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
