/*
 * Click handler for the address dialog's cancel view. It closes the CheckOutAddressDialog it was
 * built with, and the NBS and Sensors Data hooks wrap each click.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddressDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckOutAddressDialog dialog;

    AddressDismissClickListener(CheckOutAddressDialog checkOutAddressDialog) {
        this.dialog = checkOutAddressDialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The NBS enter and exit calls and the Sensors Data tracking run on every click. Only the
        // dismiss depends on the PatchProxy result and is skipped when the proxy reports the call
        // as supported.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10624, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
