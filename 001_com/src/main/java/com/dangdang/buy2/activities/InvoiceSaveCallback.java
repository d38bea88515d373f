/*
 * Completion callback for the invoice-title save request sent by InvoiceSaveClickListener. It
 * reaches the activity through the parent listener, toasts the request's error message and
 * dismisses the activity's dialog.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.InvoiceSaveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceSaveCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceSaveClickListener parentListener;
    /**
     * This is the same request object passed to asyncJsonRequest. It is kept so its error message
     * can be read once the call completes.
     */
    final InvoiceSaveRequest request;

    InvoiceSaveCallback(InvoiceSaveClickListener parent, InvoiceSaveRequest request) {
        parentListener = parent;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4797, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // No response check is made here. The toast shows whatever getErrorMsg returns, and the
        // dialog is dismissed on each completion.
        ToastManager.getInstance(parentListener.activity.mContext).show(request.getErrorMsg());
        parentListener.activity.dialog.dismiss();
    }
}
