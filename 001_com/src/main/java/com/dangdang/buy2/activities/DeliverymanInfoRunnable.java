/*
 * Runs on the UI thread once the deliveryman info request returns. It hides the white mask, and on
 * a valid response stores the deliveryman info and binds it to the views. A failed check, or no
 * deliveryman left in the activity, ends in the error layout.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.DeliverymanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeliverymanInfoRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryInfoCallback callback;

    DeliverymanInfoRunnable(DeliveryInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 3161, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // The mask is hidden first, so it goes away on both the success and the error path.
        callback.activity.findViewById(R.id.mask_white).setVisibility(View.GONE);
        if (callback.request.checkResponseAndShowMsg(callback.activity)) {
            DeliverymanInfo deliverymanInfo = callback.request.getDeliverymanInfo();
            DeliveryPersonEvaluateActivity.setDeliveryman(callback.activity, deliverymanInfo);
            // If setDeliveryman leaves the field null, control falls through to the error layout
            // instead of binding.
            if (callback.activity.deliveryman != null) {
                DeliveryPersonEvaluateActivity.bindDeliverymanInfo(callback.activity);
                return;
            }
        }
        callback.activity
                .visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
    }
}
