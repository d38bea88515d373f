/*
 * Handles a tap on the plus button and supports an optional interceptor. It reports the click with
 * the tab label 加号 and resets inputTouched. If increaseInterceptor is set and shouldIntercept
 * returns true, the interceptor takes over. Otherwise the listener adds one to quantity and
 * refreshes the view.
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
 * 数量+号视图监听器
 */
@NBSInstrumented
public final class QuantityIncreaseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuantityChangeView quantityView;

    QuantityIncreaseListener(QuantityChangeView quantityView) {
        this.quantityView = quantityView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit instrumentation calls are paired on both return paths.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{
                view}, this, patchRedirect, false, 35707, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        quantityView.reportClick("#tab=加号");
        quantityView.inputTouched = false;
        // The null check comes first, so with no interceptor the quantity always grows. When
        // intercept runs, this listener leaves quantity and the display unchanged.
        if (quantityView.increaseInterceptor != null && quantityView.increaseInterceptor.shouldIntercept()) {

            quantityView.increaseInterceptor.intercept();

        } else {
            quantityView.quantity++;
            quantityView.refreshQuantity();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
