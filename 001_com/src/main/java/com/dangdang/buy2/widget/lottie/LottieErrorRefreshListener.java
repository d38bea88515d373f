/*
 * Click handler for the refresh view of a LottieErrorView2. It forwards each click to onRefresh on
 * the owner's ListActionListener, which is the same field LottieErrorActionListener uses to call
 * onAction.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * LottieErrorView2
 * 的点击事件
 *
 */
@NBSInstrumented
public final class LottieErrorRefreshListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final LottieErrorView2 owner;

    LottieErrorRefreshListener(LottieErrorView2 errorView) {
        this.owner = errorView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy redirect skips onRefresh, yet onClickEventExit and the click
        // tracking still run so that enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26653, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // No refresh is triggered while the owner has no listener.
        if (this.owner.listener != null) {
            this.owner.listener.onRefresh();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
