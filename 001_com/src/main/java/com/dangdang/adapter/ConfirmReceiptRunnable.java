/*
 * Runs on OrderAdapter's Handler after a confirm-receipt request finishes. If the response passes
 * checkResponseAndShowMsg, it shows a success toast, hides the confirm button view and opens the
 * grade prompt through showOrderDialog with type 0.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmReceiptRunnable implements Runnable {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    final ConfirmReceiptCallback callback;
    
    ConfirmReceiptRunnable(ConfirmReceiptCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 704, new Class[0], void.class).isSupported) {
            return;
        }
        // A false result leaves the view visible and opens no dialog.
        if(callback.request.checkResponseAndShowMsg(callback.adapter.context)) {
            ToastManager.getInstance(callback.adapter.context).show(callback.adapter.context.getString(R.string.confirm_success));
            callback.view.setVisibility(View.GONE);
            OrderAdapter.showOrderDialog(callback.adapter, callback.view, 0, "");
        }
    }

}
