/*
 * Switches an AgileFollowVH's tabs when a tab title is clicked. TabNavigatorAdapter binds each
 * listener to one index, and the listener drives the holder, reached through that adapter, to show
 * the collect, shop or history tab.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    /**
     * The tab index is fixed when getTitleView creates the listener; 0, 1 and 2 are the handled
     * values, matching the adapter's count of 3.
     */
    final int position;
    /**
     * tabData is read from the holder at click time, so a click after the data changes renders the
     * newer data.
     */
    final TabNavigatorAdapter adapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    TabClickListener(TabNavigatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7755, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each branch renders the tab's data, then calls switchTab, then updateFloorTab, in that
        // order. Any other position only closes the instrumentation.
        if (this.position == 0) {
            // Tab 0 renders only the primary part of tabData and tab 1 only the secondary part.
            this.adapter.holder.renderCollectTab(this.adapter.holder.tabData.getPrimary());
            this.adapter.holder.switchTab(0);
            this.adapter.holder.updateFloorTab(0);
        } else if (this.position == 1) {
            this.adapter.holder.renderShopTab(this.adapter.holder.tabData.getSecondary());
            this.adapter.holder.switchTab(1);
            this.adapter.holder.updateFloorTab(1);
        } else if (this.position == 2) {
            // Unlike the other two tabs, history receives the whole tabData object.
            this.adapter.holder.renderHistoryTab(this.adapter.holder.tabData);
            this.adapter.holder.switchTab(2);
            this.adapter.holder.updateFloorTab(2);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
