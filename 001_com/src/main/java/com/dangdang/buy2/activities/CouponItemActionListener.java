/*
 * Routes coupon list item events from CouponItemBinder back into CouponActivity. A body click is
 * forwarded to onCouponItemClick. A header click logs an event carrying the coupon's apply_id,
 * flips the item's shown-hidden flag, and asks the activity to animate the hidden part to match.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.CommonViewHolder;
import com.dangdang.adapter.CouponItemBinder;
import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponItemActionListener implements CouponItemBinder.CouponItemActionListener {

    public static ChangeQuickRedirect patchRedirect;
    final CouponActivity activity;

    CouponItemActionListener(final CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCouponCenterClick(final int position, final CommonViewHolder holder, final MyCouponItem couponItem) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), holder, couponItem}, this, patchRedirect, false, 2894, new Class[]{Integer.TYPE, CommonViewHolder.class, MyCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }

        // position is not forwarded; the activity works only from the holder and the item.
        activity.onCouponItemClick(holder, couponItem);
    }

    @Override
    public void onCouponHeaderClick(final CommonViewHolder holder, final MyCouponItem couponItem) {
        if (PatchProxy.proxy(new Object[]{holder, couponItem}, this, patchRedirect, false, 2895, new Class[]{CommonViewHolder.class, MyCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }

        DebugLog.logEventDetailed(activity.mContext, 1760,
                6853, "", "", 0,
                "applyid=" + couponItem.getCoupon().apply_id);
        // The flag is flipped first and then read back, so toggleHidePart gets the new state: a
        // flag of false becomes true and the hidden part is shown.
        couponItem.setHasShownHide(!couponItem.getHasShownHide());
        activity.toggleHidePart(holder, couponItem.getHasShownHide());
    }
}
