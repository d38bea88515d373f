/*
 * On click, shows the loading state, hides the error view and requests the CONFIG floor again with
 * an empty param. Click enter and exit are reported to the NBS instrumentation, and the click to
 * Sensors Data, on both the redirected and the normal path.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 重试点击
 */
@NBSInstrumented
public final class RetryClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * fragment对象
     */
    final DiscoveryFragment fragment;

    RetryClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Enter is recorded before the redirect check so that each exit below has a matching
        // enter.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // The redirected path must still close the instrumentation and track the click before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31147, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        fragment.showLoading();
        fragment.errorView.setVisibility(View.GONE);
        fragment.loadFloor(DiscoveryFloorEntity.CONFIG, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
