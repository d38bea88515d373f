/*
 * Handles a tap on the plus button of a QuantityChangeView. It reports the click with the tab
 * label 加号, resets inputTouched, adds one to quantity and calls refreshQuantity. Unlike
 * QuantityIncreaseListener, it never consults an increase interceptor.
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
 * 数量视图加号点击监听
 */
@NBSInstrumented
public final class QuantityAddClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuantityChangeView quantityView;

    QuantityAddClickListener(QuantityChangeView quantityView) {
        this.quantityView = quantityView;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The instrumentation enter and exit calls are paired on both return paths, including the
        // early return taken when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{
                v}, this, patchRedirect, false, 35708, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        quantityView.reportClick("#tab=加号");
        quantityView.inputTouched = false;
        // This listener checks no upper bound before adding one; the new value goes straight to
        // refreshQuantity.
        quantityView.quantity++;
        quantityView.refreshQuantity();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
