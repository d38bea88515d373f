/*
 * Turns a tap on a warning popup's PopButton into a result callback carrying that button's link
 * key and action type, then closes the popup. The listener, button and dialog are supplied once at
 * construction. The callback is optional; the dismiss happens on every tap that the patch hook
 * does not take over.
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
public final class WarningPopupClickListener implements View.OnClickListener {
    /**
     * Null is allowed and means the tap only dismisses the dialog.
     */
    final CouponContract.ResultCallback2 listener;
    /**
     * Its getLinkKey and getActionType values are passed to the listener unchanged.
     */
    final WarningPopup.PopButton button;
    final PopupDialog dialog;

    WarningPopupClickListener(CouponContract.ResultCallback2 listener, WarningPopup.PopButton button, PopupDialog dialog) {
        this.listener = listener;
        this.button = button;
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch reached through patchRedirect can replace this click handling; the exit and
        // tracking calls keep instrumentation paired either way.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10655, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (listener != null) {
            listener.onResult(button.getLinkKey(), button.getActionType());
        }
        // Comes after the callback, so onResult sees the popup still open.
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
