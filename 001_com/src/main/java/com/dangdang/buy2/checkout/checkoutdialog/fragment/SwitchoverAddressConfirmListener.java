/*
 * Confirms the address chosen in the address-switch fragment. It reports the fragment's current
 * address to its presenter and then closes the fragment. Click instrumentation wraps the whole
 * handler.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SwitchoverAddressConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutSwitchoverAddressFragment fragment;

    SwitchoverAddressConfirmListener(CheckoutSwitchoverAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9779, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both the presenter and the address must be set. If either is null, the click does
        // nothing and the fragment stays open.
        if (!(this.fragment.presenter == null || this.fragment.address == null)) {
            // The presenter is told about the address before the dismiss call, while the fragment
            // is still showing.
            this.fragment.presenter.onAddressSelected(this.fragment.address);
            this.fragment.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
