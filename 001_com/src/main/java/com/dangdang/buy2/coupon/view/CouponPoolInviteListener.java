/*
 * Reacts to the invite dialog of CouponPoolSuccessFragment for CouponPoolDetailActivity. Inviting
 * shares the activity's current couponPool. Closing marks that pool's success dialog as closed and
 * redraws the adapter row that shows it. Both actions do nothing while couponPool is null.
 */
package com.dangdang.buy2.coupon.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CouponPoolSuccessFragment 的回调
 */
public final class CouponPoolInviteListener implements CouponPoolSuccessFragment.InviteDialogListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolDetailActivity activity;

    CouponPoolInviteListener(CouponPoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInvite() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10103, new Class[0], Void.TYPE).isSupported && this.activity.couponPool != null) {
            this.activity.shareCouponPool(this.activity.couponPool);
        }
    }

    @Override
    public final void onClose() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10104, new Class[0], Void.TYPE).isSupported && this.activity.couponPool != null) {
            // The flag is set before the row is redrawn, so the rebound row sees the dialog as
            // closed.
            this.activity.couponPool.successDialogClosed = true;
            if (this.activity.adapter != null) {
                int position = this.activity.adapter.indexOfItem(this.activity.couponPool);
                // Redraws only when the returned index is non-negative and below getItemCount;
                // otherwise the row is left as it is.
                if (position >= 0 && position < this.activity.adapter.getItemCount()) {
                    this.activity.adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
