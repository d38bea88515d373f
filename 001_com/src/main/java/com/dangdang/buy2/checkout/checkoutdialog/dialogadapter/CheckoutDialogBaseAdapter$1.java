/*
 * Click listener set on the dialog's container view; a tap closes the dialog only when the adapter
 * enables background-touch closing, which the base adapter does not.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CheckoutDialogBaseAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutDialogBaseAdapter adapter;

    CheckoutDialogBaseAdapter$1(CheckoutDialogBaseAdapter checkoutdialogbaseadapter) {
        adapter = checkoutdialogbaseadapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8055, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Subclasses turn this on by overriding isEnableBackgroundTouchClose; the click-tracking
        // exit runs on every path either way.
        if (adapter.isEnableBackgroundTouchClose()) {
            adapter.close();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
