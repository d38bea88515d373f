/*
 * Handles the single button of the purchase-limit dialog: it logs a click event tagged with the
 * button's text, then asks the dialog to run the action configured for that button.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LimitDialogButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutLimitDialog dialog;

    LimitDialogButtonListener(CheckoutLimitDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8298, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The label is a fixed floor tag followed by "#type=" and the button text, so a button
        // reading OK yields a label ending in "#type=OK"; logging happens before the action runs.
        DebugLog.logEventDetailed(this.dialog.getContext(), 2216, 7524, "", "", 0, "floor=商品限购#type=" + this.dialog.outOfStockModel.singleBtn.btnStr);
        // The action type comes from the same singleBtn model, so outOfStockModel and its
        // singleBtn must be set before the button can be clicked.
        CheckoutLimitDialog.performAction(this.dialog, this.dialog.outOfStockModel.singleBtn.actionType);
        NBSActionInstrumentation.onClickEventExit();
    }
}
