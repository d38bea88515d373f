/*
 * Handles a tap on the minus button of a QuantityChangeView. It reports the click with the tab
 * label 减号, resets inputTouched, subtracts one from quantity and calls refreshQuantity to show the
 * new value.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 数量视图-号点击监听器
 */
@NBSInstrumented
public final class QuantityDecreaseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuantityChangeView quantityView;

    QuantityDecreaseListener(QuantityChangeView quantityView) {
        this.quantityView = quantityView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit instrumentation calls are made on both the patched and the normal path,
        // so every enter is matched by an exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{
                view}, this, patchRedirect, false, 35709, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        quantityView.reportClick("#tab=减号");
        quantityView.inputTouched = false;
        // No lower bound is checked here, so a tap at quantity 0 makes it -1 before
        // refreshQuantity runs.
        quantityView.quantity--;
        quantityView.refreshQuantity();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
