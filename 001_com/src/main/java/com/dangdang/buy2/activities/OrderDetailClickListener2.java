/*
 * Shared click handler for OrderDetailActivity views that routes by view ID: the invoice entries
 * open invoice editing and the receiver entries open receiver editing. IDs outside these four are
 * ignored, and tracking runs in every case.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 订单详情点击事件
 */
@NBSInstrumented
public final class OrderDetailClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

     OrderDetailClickListener2(OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5554, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Until dataHolder.value is set, every click here goes straight to the NBS exit and
        // tracking without routing.
        if (activity.dataHolder.value != null) {
            // Two view IDs share each action, so either view of a pair opens the same screen.
            switch (v.getId()) {
                case R.id.go_to_update_invoice:
                case R.id.rl_invoice:
                    activity.gotoEditInvoice();
                    break;
                case R.id.go_to_update_receiver:
                case R.id.shouhuo_layout:
                    activity.gotoUpdateReceiver();
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
