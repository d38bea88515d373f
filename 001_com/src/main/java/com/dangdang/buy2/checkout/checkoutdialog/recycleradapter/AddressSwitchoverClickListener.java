/*
 * Handles a tap on one row of the address switch list. A tap on the row that is already selected
 * only records the click. Any other tap moves the adapter's selectedIndex to this row, redraws the
 * list, attaches the row's address to the clicked view and passes that view on to the adapter's
 * itemClickListener. The selection state and the address list live on AddressSwitchoverAdapter,
 * which this listener reads and writes directly.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddressSwitchoverClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final AddressSwitchoverAdapter adapter;

    final int position;

    AddressSwitchoverClickListener(AddressSwitchoverAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust hot patch handles this method, the patched code has already run, so the
        // body is skipped. The exit and tracking calls still run, so every enter call stays paired
        // on each return path.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9889, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (position == adapter.selectedIndex) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        // The address goes under tag key Integer.MIN_VALUE so the forwarded listener can read it
        // from the view. It must be set before the call below.
        v.setTag(Integer.MIN_VALUE, adapter.addresses.get(position));
        adapter.itemClickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
