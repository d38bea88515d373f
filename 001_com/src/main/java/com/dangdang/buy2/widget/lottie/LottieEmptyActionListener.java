/*
 * Click handler for the action text of a LottieEmptyView2. It forwards each click to the owner's
 * ActionListener field as it stands at click time. With no listener set, the click is only
 * tracked.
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
 * LottieEmptyView2里面点击事件
 *
 */
@NBSInstrumented
public final class LottieEmptyActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final LottieEmptyView2 owner;

    LottieEmptyActionListener(LottieEmptyView2 emptyView) {
        this.owner = emptyView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy redirect replaces the forwarding. The exit and tracking calls
        // still run, so each onClickEventEnter is matched before the method returns.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26644, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This null check covers the case where setActionListener was never called.
        if (this.owner.actionListener != null) {
            this.owner.actionListener.onAction();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
