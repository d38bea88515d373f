/*
 * Share button handler that starts the share flow by sending a RedEnvelopeOccupyRequest for the
 * order's grandId. ShareRequestCallback then builds the share info from the response. After that,
 * ShareImageLoadListener loads the share image and hands it to a QrCodeSaveTask.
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
public final class ShareClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    ShareClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击分享时请求分享信息
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 5695, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        RedEnvelopeOccupyRequest log = new RedEnvelopeOccupyRequest(activity.mContext);
        // transId carries the order's grandId. The same request object is passed to the callback,
        // which reads its response fields.
        log.transId = activity.orderDetail.grandId;
        // The request is asynchronous, so the NBS exit and tracking calls below run before the
        // share data arrives.
        log.asyncJsonRequest(new ShareRequestCallback(this, log));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
