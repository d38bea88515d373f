/*
 * Routes clicks from the out-of-stock dialog's two buttons: each branch logs an event labelled
 * with that button's text and then asks the dialog to perform its action, passing a boolean that
 * says whether the left button was pressed.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OutOfStockButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOutOfStockDialog dialog;

    OutOfStockButtonListener(CheckoutOutOfStockDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8307, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Views with any other id match no case and get only the instrumentation calls.
        switch (v.getId()) {
            case R.id.tv_btn_left:
                DebugLog.logEventDetailed(this.dialog.getContext(), 2218, 7526, "", "", 0, "floor=缺货#type=" + this.dialog.model.btnLeft.btnStr);
                // true marks the left button and the right branch passes false; both branches use
                // the same event ids and differ only in the button text in the label.
                CheckoutOutOfStockDialog.performAction(this.dialog, true);
                break;
            case R.id.tv_btn_right:
                DebugLog.logEventDetailed(this.dialog.getContext(), 2218, 7526, "", "", 0, "floor=缺货#type=" + this.dialog.model.btnRight.btnStr);
                CheckoutOutOfStockDialog.performAction(this.dialog, false);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
