/*
 * Starts removing one exclusive-mall product by sending a DislikeRequest for its id. The row is
 * not removed here. ExclusiveMallRemoveCallback receives this listener and the request, and
 * deletes the row only after a successful response.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.DislikeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击删除单品的点击事件
 */
@NBSInstrumented
public final class ExclusiveMallRemoveListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ExclusiveMallAdapter adapter;
    final BaseProductInfo info;
    final int position;

    ExclusiveMallRemoveListener(ExclusiveMallAdapter adapter, BaseProductInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 376, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clears any long-press selection before the request starts, as the other mall listeners
        // do.
        ExclusiveMallAdapter.resetSelection(adapter);
        DislikeRequest request = new DislikeRequest(adapter.mContext);
        // Only this single product's id is sent in pids.
        request.pids = info.id;
        // Failures give no toast, but a loading indicator is shown while the request runs.
        request.setShowToast(false);
        request.setShowLoading(true);
        // Passing this listener lets the callback reach adapter and position later without other
        // shared state.
        request.asyncJsonRequest(new ExclusiveMallRemoveCallback(this, request));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
