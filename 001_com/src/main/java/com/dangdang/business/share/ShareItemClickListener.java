/*
 * Forwards a tap on one share-channel row of the MobaShareAdapter to the adapter's item listener,
 * passing the ShareChannel the row was built for. The item is fixed at construction, so each row
 * needs its own instance. Instrumentation enter and exit calls bracket each click, and the click
 * is reported to the tracking helper.
 */
package com.dangdang.business.share;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShareItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MobaShareFragment.MobaShareAdapter adapter;
    final ShareChannel item;

    ShareItemClickListener(MobaShareFragment.MobaShareAdapter adapter, ShareChannel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 2308, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Without a listener the tap does nothing beyond the instrumentation and tracking calls.
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.item);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
