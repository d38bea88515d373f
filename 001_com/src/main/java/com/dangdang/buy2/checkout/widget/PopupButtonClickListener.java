/*
 * Handles the single button of showOneButtonDialog. A click passes the button's link key and
 * action type to the listener, then closes the dialog. Click instrumentation and Sensors tracking
 * bracket both the patched path and the normal path.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PopupButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponContract.ResultCallback2 listener;
    final PopupDialog dialog;
    /**
     * Holds the button entry whose link key and action type are read at click time, so it must be
     * non-null then.
     */
    final CheckoutBaseModel.PopupEntity.ButtonsEntity button;

    PopupButtonClickListener(CouponContract.ResultCallback2 listener, CheckoutBaseModel.PopupEntity.ButtonsEntity button, PopupDialog dialog) {
        this.listener = listener;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10646, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit and tracking still run when the patch takes over, so each enter has a matching
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Unlike the coupon listeners, this one reports the result before dismiss(). A null
        // listener skips only the report, and the dialog still closes.
        if (this.listener != null) {
            this.listener.onResult(this.button.getLinkKey(), this.button.getActionType());
        }

        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
