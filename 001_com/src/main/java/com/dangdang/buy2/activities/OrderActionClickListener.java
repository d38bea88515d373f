/*
 * Click listener for an order action button on the order detail screen. When it was built with
 * action type 7, it opens the cancel-order dialog for its key. Any other type only passes through
 * the NBS and Sensors click tracking.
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
public final class OrderActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final int clickType;
    final String key;

    /**
     * The constructor's type argument is stored as clickType, and key is kept for the dialog.
     */
    OrderActionClickListener(OrderDetailNewlyActivity activity, int type, String key) {
        this.activity = activity;
        this.clickType = type;
        this.key = key;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the redirected path the NBS exit and Sensors tracking still run, so each click stays
        // paired in monitoring.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5714, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Type 7 is the only type handled here, and key is passed unchanged to
        // showCancelOrderDialog.
        if (this.clickType == 7) {
            this.activity.showCancelOrderDialog(this.key);
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
