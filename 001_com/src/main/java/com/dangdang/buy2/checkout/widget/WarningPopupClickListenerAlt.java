/*
 * Passes a tap on a warning popup's PopButton to a result listener as the button's link key and
 * action type, then dismisses the popup dialog. Listener, button and dialog are captured in the
 * constructor and stay fixed. When no listener is given, the tap only closes the dialog.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.WarningPopup;
import com.dangdang.buy2.checkout.callback.CouponContract;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WarningPopupClickListenerAlt implements View.OnClickListener {
    /**
     * Optional callback; the null check in onClick guards every use.
     */
    final CouponContract.ResultCallback2 listener;
    /**
     * Must be non-null whenever a listener is set, because both getters are called without a
     * check.
     */
    final WarningPopup.PopButton button;
    final PopupDialog dialog;

    WarningPopupClickListenerAlt(CouponContract.ResultCallback2 listener, WarningPopup.PopButton button, PopupDialog dialog) {
        this.listener = listener;
        this.button = button;
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the call, the normal body is skipped, but the instrumentation exit
        // and view tracking still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10656, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (listener != null) {
            listener.onResult(button.getLinkKey(), button.getActionType());
        }
        // Dismissal always follows the optional callback, so the popup closes even without a
        // listener.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
