/*
 * Click handler for one tab of the more-stores indicator that passes the tab's index and view on
 * to the adapter's tab listener. Each listener is built for one tab, so the index is fixed per
 * tab.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MoreStoreTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MoreStoreIndicatorAdapter indicatorAdapter;
    /**
     * Position of the tab this listener was attached to, reported unchanged on every tap.
     */
    final int tabIndex;

    MoreStoreTabClickListener(MoreStoreIndicatorAdapter indicatorAdapter, int index) {
        this.indicatorAdapter = indicatorAdapter;
        this.tabIndex = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18132, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The adapter's listener may be unset; in that case the tap is only tracked.
        if(this.indicatorAdapter.tabClickListener != null) {
            // The clicked view is cast to MoreStoreTab, so this listener must only be attached to
            // MoreStoreTab views, or the cast throws ClassCastException.
            this.indicatorAdapter.tabClickListener.onTabClick(this.tabIndex, (MoreStoreIndicatorAdapter.MoreStoreTab)view);
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
