/*
 * Handles the single button of the purchase-limit dialog. It logs a click event carrying the
 * button's label, then hands the button's actionType to the dialog's onButtonClick. Both values
 * come from the dialog's outOfStockModel, read at click time.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LimitDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutLimitDialog dialog;

    LimitDialogClickListener(CheckoutLimitDialog dialog) {
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch reporting isSupported skips both the logging and the action; tracking still
        // completes.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9705, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The payload is floor=商品限购#type= followed by the button text. outOfStockModel and its
        // singleBtn must be non-null, or the click throws NullPointerException.
        AppLogger.logEvent(dialog.getContext(), 2216, 7524, "", "", 0, "floor=商品限购#type=" + dialog.outOfStockModel.singleBtn.btnStr);
        // The event is logged before the action runs, so it is recorded whatever the action then
        // does to the dialog.
        CheckoutLimitDialog.onButtonClick(dialog, dialog.outOfStockModel.singleBtn.actionType);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
