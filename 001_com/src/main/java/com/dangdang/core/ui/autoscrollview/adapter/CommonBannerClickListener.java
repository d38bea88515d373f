/*
 * Click handler for CommonBannerAdapter pages. It keeps the adapter and the already wrapped data
 * index from getView, and passes that index to the adapter's itemClickListener. The listener is
 * read at click time, so one set later still applies.
 */
package com.dangdang.core.ui.autoscrollview.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommonBannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommonBannerAdapter adapter;
    final int position;

    CommonBannerClickListener(CommonBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Both the patched early return and the normal path end the NBS click event and report the
        // click to Sensors tracking, so enter and exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28756, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener, the click is only tracked.
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
