/*
 * Handles the confirm button of the type 1 receipt dialog. It carries the clicked view and order
 * id given by showActionDialog and hands both to the adapter's sendConfirmRequest, which starts
 * the network request.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmReceiptDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListAdapter owner;
    final View view;
    /**
     * Order id of the package being confirmed. It is passed on unchanged to sendConfirmRequest.
     */
    final String orderId;

    ConfirmReceiptDialogListener(OrderListAdapter owner, View view, String orderId) {
        this.owner = owner;
        this.view = view;
        this.orderId = orderId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 675, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.owner.sendConfirmRequest(this.view, this.orderId);
    }
}
