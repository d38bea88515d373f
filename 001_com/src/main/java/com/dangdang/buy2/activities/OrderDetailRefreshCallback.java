/*
 * Callback for an invoice update request. On a good response it shows the update-success toast,
 * starts OrderDetailNewlyActivity again with the current intent and finishes this instance, so the
 * detail screen is rebuilt. A failed check does nothing.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.UpdateInvoiceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailRefreshCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final UpdateInvoiceRequest response;

    OrderDetailRefreshCallback(OrderDetailNewlyActivity activity, UpdateInvoiceRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            ToastManager.getInstance(this.activity.mContext).show(R.string.update_sucessful);
            // getIntent returns the intent that started this screen, so its extras carry over to
            // the new instance. setClass makes sure the target is OrderDetailNewlyActivity.
            Intent intent = this.activity.getIntent();
            intent.setClass(this.activity.mContext, OrderDetailNewlyActivity.class);
            this.activity.startActivity(intent);
            // Finishing after startActivity removes the old instance and leaves only the new one
            // open.
            this.activity.finish();
        }
    }
}
