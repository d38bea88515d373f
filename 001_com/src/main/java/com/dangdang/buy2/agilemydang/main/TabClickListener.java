/*
 * Handles a tap on a collection tab title. It marks on the adapter's activity that the page change
 * comes from a tab click, then moves the pager to the tapped index. The click is wrapped in the
 * NBS and Sensors Data instrumentation hooks. The enter hook runs first, and the exit and tracking
 * hooks run on both return paths.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final CollectionTabAdapter adapter;
    final int index;

    TabClickListener(CollectionTabAdapter adapter,
                     int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Even when a patch takes over the click, the exit and tracking hooks still run, so each
        // enter is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7451, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The flag is set before the pager moves, so it is already true when setCurrentItem runs.
        adapter.activity.fromTabClick = true;
        adapter.activity.pager.setCurrentItem(index);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
