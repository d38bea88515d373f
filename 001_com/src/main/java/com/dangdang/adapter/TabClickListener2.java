/*
 * Handles a tap on one tab of SecondKillTabAdapter, bound to that tab's position. A tap on a tab
 * other than the selected one, with a listener set, locks selection and saves the old index in
 * previousIndex. It then moves selectedIndex to this position and reports the change with the flag
 * true. Otherwise only the instrumentation calls run.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillTabAdapter tabAdapter;
    final int position;

    TabClickListener2(SecondKillTabAdapter secondKillTabAdapter, int index) {
        this.tabAdapter = secondKillTabAdapter;
        this.position = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1110, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Tapping the tab that is already selected, or tapping before a listener is set, changes
        // nothing.
        if (!(this.tabAdapter.selectedIndex == this.position || this.tabAdapter.listener == null)) {
            // Unlike selectTab, a tap sets selectionLocked, which stays true until
            // resetSelectionLock is called.
            this.tabAdapter.selectionLocked = true;
            this.tabAdapter.previousIndex = this.tabAdapter.selectedIndex;
            this.tabAdapter.selectedIndex = this.position;
            this.tabAdapter.listener.onTabChanged(this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
