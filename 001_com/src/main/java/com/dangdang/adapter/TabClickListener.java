/*
 * Handles a tap on one tab of a MixTabAdapter strip. A tap on a tab other than the selected one
 * records the old index in previousIndex and makes this tab selected. It then reports the tab's
 * position and entity to the OnTabSelectListener.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MixTabEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MixTabAdapter adapter;
    final MixTabEntity entity;
    final int position;

    TabClickListener(MixTabAdapter mixTabAdapter, int i, MixTabEntity mixTabEntity) {
        this.adapter = mixTabAdapter;
        this.position = i;
        this.entity = mixTabEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Tapping the already selected tab changes nothing. So does any tap while no listener is
        // set, so the selection does not move without a listener.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 256, new Class[]{View.class}, Void.TYPE).isSupported && this.adapter.selectedIndex != this.position && this.adapter.tabSelectListener != null) {
            // previousIndex must be copied before selectedIndex is overwritten. Going from tab 1
            // to tab 3 leaves previousIndex 1 and selectedIndex 3. No view's selected state is
            // changed here.
            this.adapter.previousIndex = this.adapter.selectedIndex;
            this.adapter.selectedIndex = this.position;
            this.adapter.tabSelectListener.onTabSelected(this.position, this.entity);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
