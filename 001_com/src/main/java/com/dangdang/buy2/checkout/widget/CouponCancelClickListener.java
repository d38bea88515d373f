/*
 * Handles the continue_pay_btn click in the attenuation coupon dialog. It closes the dialog and,
 * when a callback was given, reports the coupon with code -1. Click instrumentation and Sensors
 * tracking bracket both the patched path and the normal path.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponCancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Dialog, callback and coupon are fixed at construction by showAttenuationCouponDialog.
     */
    final MyCoupon model;
    final PopupDialog dialog;
    final ResultCallback2 callback;

    CouponCancelClickListener(PopupDialog dialog, ResultCallback2 callback, MyCoupon model) {
        this.dialog = dialog;
        this.callback = callback;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10650, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit and tracking still run when the patch takes over, so every onClickEventEnter
            // has a matching exit.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The dialog is dismissed before the callback runs. The code -1 sets this button apart
        // from CouponUseClickListener's 0. A null callback only skips the report.
        this.dialog.dismiss();
        if (this.callback != null) {
            this.callback.callback(this.model, -1);
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
