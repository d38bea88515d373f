/*
 * Click listener that copies the displayed order's OrderId by calling copyToClipboard on the order
 * detail activity, with NBS and Sensors click tracking around the action.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderIdActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final OrderDetailNewlyActivity activity;

    OrderIdActionClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the redirected path the NBS exit and Sensors tracking still run, so the enter call
        // above is matched.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5720, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // orderDetail is read at click time, not at construction, so the copied id belongs to
        // whichever order is loaded when the user taps.
        OrderDetailNewlyActivity.copyToClipboard(this.activity, this.activity.orderDetail.OrderId);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
