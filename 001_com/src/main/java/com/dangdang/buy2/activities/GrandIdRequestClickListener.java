/*
 * Click handler that starts the red-envelope share flow. It builds a RedEnvelopeOccupyRequest with
 * the activity's context and sets its transId from the order's grandId. It then sends the request
 * asynchronously with a GrandIdRequestCallback that reads the same request object when it
 * completes. Click instrumentation enter/exit and analytics tracking surround the work.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GrandIdRequestClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    GrandIdRequestClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the hot-patched path the exit and tracking calls still run, keeping enter and exit
        // paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5541, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        RedEnvelopeOccupyRequest grandId = new RedEnvelopeOccupyRequest(activity.mContext);
        grandId.transId = activity.orderDetailList.grandId;
        // This call returns at once; the response is handled later in GrandIdRequestCallback.
        grandId.asyncJsonRequest(new GrandIdRequestCallback(this, grandId));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
