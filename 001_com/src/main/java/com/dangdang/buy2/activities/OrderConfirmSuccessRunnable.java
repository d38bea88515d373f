/*
 * Runs on the activity's handler after a confirm-receipt request returns; OrderDetailPostCallback
 * posts it and supplies the response, the activity and the refresh flag. On a good response it
 * shows the confirm-success toast. It then either reloads the order detail or opens after-sale for
 * the first main item and closes the screen.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderConfirmSuccessRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final OrderDetailPostCallback parent;

    OrderConfirmSuccessRunnable(OrderDetailPostCallback parent) {
        this.parent = parent;
    }


    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check ends here with no toast, no reload and no navigation.
        if (this.parent.response.checkResponseAndShowMsg(this.parent.activity.mContext)) {
            ToastManager.getInstance(this.parent.activity.mContext).show(this.parent.activity.getString(R.string.confirm_success));
            // With refresh true, the screen stays open and reloads for the current orderId.
            if (this.parent.refresh) {
                OrderDetailNewlyActivity.reloadOrderDetail(this.parent.activity, this.parent.activity.orderId);
                return;
            }
            // The after-sale step is skipped when orderDetail or its main item list is null or
            // empty, and the screen then stays open. When it runs, only the first item is used.
            if (!(this.parent.activity.orderDetail == null || this.parent.activity.orderDetail.mMainItemsList == null || this.parent.activity.orderDetail.mMainItemsList.size() <= 0)) {
                OrderDetailNewlyActivity.applyAfterSale(this.parent.activity, this.parent.activity.orderDetail.mMainItemsList.get(0));
                this.parent.activity.finish();
            }
        }
    }
}
