/*
 * After an invoice receiver update answers well, shows a success toast and restarts
 * OrderDetailActivity with the current intent. It then finishes the old instance so that only the
 * reloaded screen remains.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.InvoiceReceiverRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateResultCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final InvoiceReceiverRequest response;
    final OrderDetailActivity activity;
    UpdateResultCallback(OrderDetailActivity activity, InvoiceReceiverRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            ToastManager.getInstance(this.activity.mContext).showResource(R.string.update_sucessful);
            // The current intent is reused with all its extras, and setClass points it at
            // OrderDetailActivity whatever class it held before.
            Intent intent = this.activity.getIntent();
            intent.setClass(this.activity.mContext, OrderDetailActivity.class);
            this.activity.startActivity(intent);
            // finish comes after startActivity, so the new instance is launched before this one
            // closes.
            this.activity.finish();
        }
    }
}
