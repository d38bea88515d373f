/*
 * Selects the first of AuctionNavigationView's two tabs and swaps the list contents to that tab's
 * data. It updates the tab selection and indicators first. Only when the selected position
 * actually changes does it remove the cached items from the adapter. It then either adds the
 * pending items or, when none are loaded, marks the pending info as loading and posts a GuanEvent
 * on the default EventBus.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class GuanClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanInfo guanInfo;
    final AuctionNavigationView navView;
    final boolean flag;

    GuanClickListener(AuctionNavigationView auctionNavigationView, GuanInfo guanInfo, boolean z) {
        this.navView = auctionNavigationView;
        this.guanInfo = guanInfo;
        this.flag = z;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24490, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Tab visuals are reset on every click, even when the first tab is already selected.
        // Indicator visibility 0 is VISIBLE and 4 is INVISIBLE, which keeps the hidden indicator's
        // space.
        this.navView.firstTab.setSelected(true);
        this.guanInfo.currentPosition = 0;
        this.navView.firstTabIndicator.setVisibility(0);
        this.navView.secondTab.setSelected(false);
        this.navView.secondTabIndicator.setVisibility(4);
        // currentPosition was just set to 0, so this returns early when the view already shows the
        // first tab. That avoids removing the items twice or sending a duplicate request.
        if (this.navView.selectedPosition == this.guanInfo.currentPosition) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.navView.selectedPosition = 0;
        // With no pending data nothing is swapped, although selectedPosition has already moved to
        // 0.
        if (this.navView.pendingInfo != null) {
            if (!(this.navView.cachedInfo == null || this.navView.cachedInfo.items == null || this.navView.adapter == null)) {
                this.navView.adapter.removeItems(this.navView.cachedInfo.items);
            }
            // Null or empty items mean the data is not loaded yet. The info is flagged as loading
            // and the event carries the position, the stored flag and the pending info object.
            if (this.navView.pendingInfo.items == null || this.navView.pendingInfo.items.isEmpty()) {
                this.navView.pendingInfo.isLoading = true;
                EventBus.getDefault().post(new GuanEvent(this.guanInfo.currentPosition, true, this.flag, this.navView.pendingInfo));
            } else if (this.navView.adapter != null) {
                this.navView.adapter.addItems(this.navView.pendingInfo.items);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
