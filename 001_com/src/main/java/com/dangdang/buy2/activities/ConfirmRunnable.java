/*
 * Runs on the activity handler after an express submission answers, reading everything through its
 * PostCallback parent. On a good response it shows a success toast. It then either reloads the
 * order detail or, when refresh is false and a first main item exists, opens the Rx apply page for
 * that item and closes the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    ConfirmRunnable(PostCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // checkResponseAndShowMsg gates all the work, so on a failed response nothing else happens
        // here.
        if (this.parent.response.checkResponseAndShowMsg(this.parent.activity.mContext)) {
            ToastManager.getInstance(this.parent.activity.mContext).showText(this.parent.activity.getString(R.string.confirm_success));
            if (this.parent.refresh) {
                this.parent.activity.refreshOrderDetail(this.parent.activity.orderId);
            } else if (this.parent.activity.orderDetailList != null && this.parent.activity.orderDetailList.mMainItemsList != null && this.parent.activity.orderDetailList.mMainItemsList.size() > 0) {
                this.parent.activity.openRxApply(this.parent.activity.orderDetailList.mMainItemsList.get(0));
                this.parent.activity.finish();
            }
        }
    }

    final PostCallback parent;
}
