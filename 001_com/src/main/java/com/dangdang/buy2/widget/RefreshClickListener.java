/*
 * Retry click handler for IndexViewHeader. It queues a RefreshStopRunnable that calls
 * showLoading(false), then requests data again for the header's current layoutId. The whole click
 * is wrapped in NBS and Sensors tracking.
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
public final class RefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewHeader header;

    RefreshClickListener(IndexViewHeader header) {
        this.header = header;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the call skips both the queued stop and the new request. The exit
        // and tracking calls still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25293, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // post only queues the runnable, so requestData below is called first. showLoading(false)
        // runs on a later pass of the header's message queue.
        this.header.post(new RefreshStopRunnable(this));
        // The header's own layoutId is read at click time, so the retry targets whatever layout
        // the header currently holds.
        this.header.requestData(this.header.layoutId);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
