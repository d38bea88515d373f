/*
 * Retry handler for the limit-flow view. It disables the refresh button so further taps do
 * nothing, then asks the view's callback to refresh if one is set.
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
public final class LimitFlowRetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LimitFlowView limitFlowView;

    LimitFlowRetryClickListener(LimitFlowView limitFlowView) {
        this.limitFlowView = limitFlowView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25551, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The button stays unclickable until RefreshCountdownRunnable makes it clickable again
        // when its countdown reaches zero.
        this.limitFlowView.refreshButton.setClickable(false);
        // With no callback set, the tap only disables the button.
        if (this.limitFlowView.callback != null) {
            this.limitFlowView.callback.onRefresh();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
