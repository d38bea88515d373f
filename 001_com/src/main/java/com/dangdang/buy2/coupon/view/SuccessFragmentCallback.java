/*
 * Receives the two events of CouponPoolSuccessFragment for CouponPoolDetailActivity. Both events
 * act on the coupon held in activity.currentCoupon. A click passes that coupon to
 * handleCouponClick. A receipt marks it as received and redraws its row in the activity's adapter.
 * When there is no current coupon, both events do nothing.
 */
package com.dangdang.buy2.coupon.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SuccessFragmentCallback implements CouponPoolSuccessFragment.SuccessListener {
    public static ChangeQuickRedirect patchRedirect;

    final CouponPoolDetailActivity activity;

    SuccessFragmentCallback(CouponPoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCouponClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.currentCoupon != null) {
            activity.handleCouponClick(activity.currentCoupon);
        }
    }

    @Override
    public final void onCouponReceived() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.currentCoupon != null) {
            // The flag is set on the coupon object itself, so the redraw below shows the new state
            // once the row is found.
            activity.currentCoupon.received = true;
            // Redraw only the row of the coupon that was just marked
            if (activity.adapter != null) {
                // indexOf finds the row by the coupon itself. The bounds check skips the redraw
                // when the coupon is not in the adapter (a negative index) or the index is past
                // the item count.
                int position = activity.adapter.indexOf(activity.currentCoupon);
                if (position >= 0 && position < activity.adapter.getItemCount()) {
                    activity.adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
