/*
 * Receives coupon-row actions from CouponItemBinder and forwards them to CouponActivity accessors.
 * A center tap passes the row straight on. A header tap logs an event carrying the coupon's
 * apply_id, flips the item's expanded state and passes the new state on.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.CommonViewHolder;
import com.dangdang.adapter.CouponItemBinder;
import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponItemCallback implements CouponItemBinder.CouponItemActionListener {
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void onCouponCenterClick(int position, CommonViewHolder viewHolder, MyCouponItem item) {
		
		if(PatchProxy.proxy(new Object[] {
			Integer.valueOf(position), viewHolder, item
		}, this, patchRedirect, false, 4020, new Class[] {
			Integer.TYPE, com.dangdang.adapter.CommonViewHolder.class, MyCouponItem.class
		}, Void.TYPE).isSupported)
			return;
		CouponActivity.access$10600(activity, viewHolder, item);
		
	}

	@Override
	public final void onCouponHeaderClick(CommonViewHolder viewHolder, MyCouponItem item) {
	
		if(PatchProxy.proxy(new Object[] {
			viewHolder, item
		}, this, patchRedirect, false, 4021, new Class[] {
			com.dangdang.adapter.CommonViewHolder.class, MyCouponItem.class
		}, Void.TYPE).isSupported)
			return;
		AppLogger.logEvent(activity.mContext, 1760, 6853, "", "", 0, "applyid=" + item.getCoupon().apply_id);
		// The flag is flipped before the accessor call so the accessor receives the new state.
		// false becomes true, and the next tap returns it to false.
		item.setHasShownHide(!item.getHasShownHide());
		CouponActivity.access$10900(activity, viewHolder, item.getHasShownHide());
	}
	
	
	

	final CouponActivity activity;

	CouponItemCallback(CouponActivity couponActivity) {
		activity = couponActivity;
	}
}
