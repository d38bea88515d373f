/*
 * One click handler shared by the invoice containers and the receiver views on the order detail
 * page, choosing its action from the clicked view's id. Invoice views open the update invoice
 * fragment. Receiver views open the receiver update screen and log event 4190.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderDetailReceiverClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    OrderDetailReceiverClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched call still closes the NBS click event and records the click, keeping the enter
        // and exit calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 5707, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Until orderDetail is set, taps on these views do nothing apart from the tracking calls
        // at the end.
        if (this.activity.orderDetail != null) {
            // Ids other than the four listed fall through the switch with no action.
            switch (v.getId()) {
                case R.id.ll_invoice_container_top:
                case R.id.ll_invoice_container_bottom:
                    OrderDetailNewlyActivity.showUpdateInvoiceFragment(this.activity);
                    break;
                case R.id.go_to_update_receiver:
                case R.id.shouhuo_layout:
                    OrderDetailNewlyActivity.openUpdateReceiver(this.activity);
                    AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 4190);
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
