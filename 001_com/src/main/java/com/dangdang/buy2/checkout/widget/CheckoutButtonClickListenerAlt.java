/*
 * Reports a tap on a checkout popup button to a CouponContract.ResultCallback2 as the button's
 * link key and action type, then dismisses the PopupDialog. All three collaborators are passed in
 * at construction and never change. The listener call is skipped when it is null, but the dismiss
 * is not.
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
public final class CheckoutButtonClickListenerAlt implements View.OnClickListener {
    /**
     * Optional; a null listener reduces a tap to closing the dialog.
     */
    final CouponContract.ResultCallback2 listener;
    /**
     * Read only inside onClick; it must be non-null when a listener is present.
     */
    final CheckoutBaseModel.PopupEntity.ButtonsEntity button;
    final PopupDialog dialog;

    CheckoutButtonClickListenerAlt(CouponContract.ResultCallback2 listener, CheckoutBaseModel.PopupEntity.ButtonsEntity button, PopupDialog dialog) {
        this.listener = listener;
        this.button = button;
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the click, nothing is reported or dismissed, yet the instrumentation
        // exit and click tracking are still recorded.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10654, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (listener != null) {
            listener.onResult(button.getLinkKey(), button.getActionType());
        }
        // Dismissing after onResult means the listener runs while the popup is still showing.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
