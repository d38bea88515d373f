/*
 * Dismisses the lottery notification dialog when its action view is clicked, with the dismissal
 * wrapped in click instrumentation calls.
 */
package com.dangdang.buy2.lottery.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 抽奖通知弹窗关闭
 */
@NBSInstrumented
public final class AlertDismissClickListener implements View.OnClickListener {
    /**
     * Passed to PatchProxy.proxy in onClick; when that call reports isSupported, the dismiss step
     * is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once by the package-private constructor and dismissed on each click.
     */
    final LotteryAlertFragment fragment;

    AlertDismissClickListener(LotteryAlertFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented    
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both exit paths call onClickEventExit and trackViewOnClick, so the onClickEventEnter
        // above is always paired with one exit and one tracked click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17847, new java.lang.Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
