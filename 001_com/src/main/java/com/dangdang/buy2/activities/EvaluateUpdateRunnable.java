/*
 * Updates DeliveryPersonEvaluateActivity on the UI thread with a deliveryman info reply: it hides
 * the white mask, and on a valid response hands the info to the activity through access$12500,
 * then continues with access$10900 once the activity's deliverymanInfo is set; every other outcome
 * shows the error layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.DeliverymanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EvaluateUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final EvaluateResponseCallback parent;

    EvaluateUpdateRunnable(EvaluateResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4271, new Class[0], Void.TYPE).isSupported) {
            this.parent.activity.findViewById(R.id.mask_white).setVisibility(8);
            // A failed check, or deliverymanInfo still null after access$12500, falls through to
            // the error layout; only the full success path returns early.
            if (this.parent.response.checkResponseAndShowMsg(this.parent.activity)) {
                DeliverymanInfo deliveryman = this.parent.response.getDeliverymanInfo();
                DeliveryPersonEvaluateActivity.access$12500(this.parent.activity, deliveryman);
                if (this.parent.activity.deliverymanInfo != null) {
                    DeliveryPersonEvaluateActivity.access$10900(this.parent.activity);
                    return;
                }
            }
            this.parent.activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
        }
    }
}
