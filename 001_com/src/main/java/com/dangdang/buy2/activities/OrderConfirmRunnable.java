/*
 * Processes the reply of an express submit once it is confirmed. If the response check passes, it
 * shows a success toast. It then either reloads the order detail, or opens after-sale for the
 * first main item and closes the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderConfirmRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderConfirmCallback parent;

    OrderConfirmRunnable(OrderConfirmCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check ends the handling here, with no success toast.
        if (!parent.response.checkResponseAndShowMsg(parent.activity.mContext)) {
            return;
        }
        ToastManager.getInstance(parent.activity.mContext).showText(parent.activity.getString(R.string.confirm_success));
        if (parent.reloadOnSuccess) {
            OrderDetailNewlyActivity.reloadOrderDetail(parent.activity, parent.activity.orderId);
        } else if ((parent.activity.orderDetail != null) && (parent.activity.orderDetail.mMainItemsList != null) && (parent.activity.orderDetail.mMainItemsList.size() > 0)) {
            OrderDetailNewlyActivity.applyAfterSale(parent.activity, parent.activity.orderDetail.mMainItemsList.get(0));
            // The activity finishes right after after-sale is started.
            parent.activity.finish();
        }
    }
}
