/*
 * Request callback that runs after an invoice update response. If the response passes
 * checkResponse, it shows a success toast, starts OrderDetailActivity again with its own intent
 * and finishes the current instance.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.UpdateInvoiceResponse;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateSuccessCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final UpdateInvoiceResponse response;

    UpdateSuccessCallback(OrderDetailActivity activity, UpdateInvoiceResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5563, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            ToastManager.getInstance(activity.mContext).show(R.string.update_sucessful);
            Intent intent = activity.getIntent();
            // The same intent object is reused with only its target class set, so the new instance
            // gets the extras that started this screen.
            intent.setClass(activity.mContext, OrderDetailActivity.class);
            // The new instance is started before finish closes the current one.
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
