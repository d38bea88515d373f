/*
 * Dismisses the invoice category fragment when the bound view is clicked, reporting the click to
 * the two analytics agents on both paths.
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
public final class InvoiceCategoryDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutInvoiceCategoryFragment fragment;

    InvoiceCategoryDismissListener(CheckoutInvoiceCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // An if/else is used here instead of an early return, with the same effect: a patch that
        // handles the call skips dismiss, and the exit and tracking calls run on both branches.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9697, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // dismiss runs before the exit and tracking calls, so the click is recorded after the
            // dismissal has been requested.
            fragment.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
