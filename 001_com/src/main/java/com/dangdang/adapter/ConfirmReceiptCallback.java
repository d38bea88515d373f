package com.dangdang.adapter;

import android.os.Handler;
import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ConfirmReceiptRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives the confirm-receipt reply and hands it to the adapter's Handler. The work then runs on
 * the thread that created the adapter.
 */
public final class ConfirmReceiptCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderAdapter adapter;
    final ConfirmReceiptRequest request;
    final View view;
    
    ConfirmReceiptCallback(OrderAdapter adapter, ConfirmReceiptRequest request, View view) {
        this.adapter = adapter;
        this.request = request;
        this.view = view;
    }
    
    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 703, new Class[0], void.class).isSupported) {
            return;
        }
        Handler handler = adapter.handler;
        // Posted rather than run here so the view and toast work happens on the adapter's thread.
        ConfirmReceiptRunnable confirmReceiptRunnable = new ConfirmReceiptRunnable(this);
        handler.post(confirmReceiptRunnable);
    }
}
