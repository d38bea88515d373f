/*
 * Forwards a tap on a checkout popup button to a result listener and then closes the popup. The
 * ButtonsEntity supplies the link key and action type handed to onResult. The listener is notified
 * before dialog.dismiss() is called, and the dialog is dismissed even when no listener was given.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CheckoutButtonClickListener implements View.OnClickListener {
    /**
     * May be null; a tap then only closes the dialog.
     */
    final CouponContract.ResultCallback2 listener;
    /**
     * Must be non-null whenever listener is set, because its getters are called without a check.
     */
    final CheckoutBaseModel.PopupEntity.ButtonsEntity button;
    final PopupDialog dialog;

    CheckoutButtonClickListener(CouponContract.ResultCallback2 listener, CheckoutBaseModel.PopupEntity.ButtonsEntity button, PopupDialog dialog) {
        this.listener = listener;
        this.button = button;
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch installed through patchRedirect can take over the click; the exit and tracking
        // calls still run so instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10653, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (listener != null) {
            listener.onResult(button.getLinkKey(), button.getActionType());
        }
        // Runs whether or not the listener exists, so every completed tap closes the popup.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
