/*
 * Item click listener for the coupon list. It passes the clicked coupon from the activity's
 * adapter to BrandCouponActivity.onCouponItemClick. The adapter is read at click time, so the
 * coupon reflects the adapter's current contents.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class CouponItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandCouponActivity activity;

    CouponItemClickListener(BrandCouponActivity brandCouponActivity) {
        this.activity = brandCouponActivity;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        // The view and both ints are boxed for the patch check to match the declared parameter
        // types.
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, changeQuickRedirect, false, 3581, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The item is looked up by position, not viewType. The cast assumes every adapter item is a
            // MyCoupon.
            BrandCouponActivity.onCouponItemClick(this.activity, this.activity.couponAdapter.getItem(position));
        }
    }
}
