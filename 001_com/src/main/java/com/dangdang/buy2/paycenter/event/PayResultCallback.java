/*
 * Wraps the caller's callback in PayCenterManager.pay. Every result is forwarded first. Statuses
 * 1, 2 and 3 are then treated as still in progress, and any other status ends the payment: status
 * 200 with a channel code opens the result page, and cancelPay always follows.
 */
package com.dangdang.buy2.paycenter.event;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayResultCallback implements ResultCallback2<PayResult> {
    public static ChangeQuickRedirect quickRedirect;
    final PayCenterManager manager;
    final ResultCallback2<PayResult> callback;
    final Context context;

    PayResultCallback(PayCenterManager manager, ResultCallback2<PayResult> callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void callback(@Nullable PayResult result, int status) {
        if (PatchProxy.proxy(new Object[]{result, status}, this, quickRedirect, false, 17357, new Class[]{PayResult.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwarding comes before the checks below, so the caller also sees the in-progress
        // statuses.
        if (callback != null) {
            callback.callback(result, status);
        }
        // Example: PaymentDispatcher.start reports status 1 before it starts a channel, so that
        // call returns here without finishing.
        if (status == 1 || status == 2 || status == 3) {
            return;
        }
        if (status == 200 && result != null && (result.getCode() == 101
                || result.getCode() == 100 || result.getCode() == 102)) {
            PayExtData payExtData = result.getData();
            Bundle bundle = new Bundle();
            bundle.putSerializable("PAY_RESULT_DATA_KEY", payExtData);
            UrlDispatcher.getInstance().route(context, "newddpayresult://").putExtras(bundle).start();
        }
        PayCenterManager.getInstance().cancelPay();
    }
}
