/*
 * Handles the close icon of the returned-gift coupon dialog. It dismisses the dialog and, when a
 * callback was given, reports the BackGiveCouponModel with code -1. Click instrumentation and
 * Sensors tracking bracket both the patched path and the normal path.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiveCouponCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Dialog, callback and model are fixed at construction by showBackGiveCouponDialog.
     */
    final PopupDialog dialog;
    final ResultCallback2 callback;
    final BackGiveCouponModel model;

    GiveCouponCloseClickListener(PopupDialog dialog, ResultCallback2 callback, BackGiveCouponModel model) {
        this.dialog = dialog;
        this.callback = callback;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10651, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit and tracking still run when the patch takes over, so each enter has a matching
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The dialog is dismissed before the callback runs. A null callback only skips the report
        // of -1.
        this.dialog.dismiss();
        if (this.callback != null) {
            this.callback.callback(this.model, -1);
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
