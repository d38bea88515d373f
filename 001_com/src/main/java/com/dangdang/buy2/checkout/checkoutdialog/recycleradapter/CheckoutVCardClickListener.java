/*
 * Forwards a tap on a virtual card row to the adapter's onItemClickListener as the row's position.
 * Nothing more happens when no such listener is set. Every exit path closes the click
 * instrumentation opened on entry and records the click for analytics.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 虚拟卡点击事件
 */
@NBSInstrumented
public final class CheckoutVCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CheckoutVCardListAdapter adapter;

    final int position;

    CheckoutVCardClickListener(CheckoutVCardListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9909, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is read from the adapter at click time, so one set after the rows were
        // bound still receives the tap.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
