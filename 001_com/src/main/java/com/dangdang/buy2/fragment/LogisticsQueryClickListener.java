/*
 * Click handler that asks the fragment's presenter to save the server time and then hides the
 * fragment's delayNoticeLayout. Click tracking is opened on entry and closed on every return path.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Close button of the late-delivery notice: the presenter stores the server time for the order,
 * then the notice is hidden.
 */
@NBSInstrumented
public final class LogisticsQueryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment logisticsQueryFragment;

    LogisticsQueryClickListener(LogisticsQueryFragment logisticsQueryFragment) {
        this.logisticsQueryFragment = logisticsQueryFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result means the redirect handled the click; the exit and
        // tracking calls still run so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12917, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without a presenter nothing happens and the notice stays visible. Saving always comes
        // before hiding.
        if (logisticsQueryFragment.presenter != null) {
            logisticsQueryFragment.presenter.saveServerTime();
            ViewUtils.hide(logisticsQueryFragment.delayNoticeLayout);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
