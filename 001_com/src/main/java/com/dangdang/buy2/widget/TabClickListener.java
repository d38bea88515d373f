/*
 * Click listener bound to one tab position of a TabsView; a click asks the view to select that
 * position through selectTab, with click tracking around the call.
 */
package com.dangdang.buy2.widget;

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
    final TabsView tabsView;

    TabClickListener(TabsView tabsView, int i) {
        this.tabsView = tabsView;
        // The index is fixed at construction, so each tab needs its own listener instance.
        this.index = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the click, selection is skipped but the tracking exit calls still
        // run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26121, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.tabsView.selectTab(this.index);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
