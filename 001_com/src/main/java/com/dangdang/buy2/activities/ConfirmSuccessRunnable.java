/*
 * PostResponseCallback posts this runnable on the activity's handler, and it reads the
 * confirm-receipt result through that parent callback. On a good response it shows a success
 * toast. It then either reloads through loadComplete, or, when showSuccess is false and the order
 * has main items, requests the review count for the first item and closes the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmSuccessRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PostResponseCallback parent;

    ConfirmSuccessRunnable(PostResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5567, new Class[0], void.class).isSupported) {
            return;
        }
        // checkResponseAndShowMsg decides the path; when it returns false nothing else happens
        // here.
        if (this.parent.request.checkResponseAndShowMsg(this.parent.activity.mContext)) {
            ToastManager.getInstance(this.parent.activity.mContext).show(this.parent.activity.getString(R.string.confirm_success));
            if (this.parent.showSuccess) {
                this.parent.activity.loadComplete(this.parent.activity.orderId);
            } else if (this.parent.activity.orderDetail != null && this.parent.activity.orderDetail.mMainItemsList != null && this.parent.activity.orderDetail.mMainItemsList.size() > 0) {
                this.parent.activity.getReviewCount(this.parent.activity.orderDetail.mMainItemsList.get(0));
                this.parent.activity.finish();
            }
        }
    }
}
