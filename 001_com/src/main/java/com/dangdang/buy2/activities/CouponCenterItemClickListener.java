/*
 * Item click handler for the coupon center category list: it moves the view pager to the tapped
 * position and then calls the activity's access$12500 helper.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class CouponCenterItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCenterActivity activity;

    CouponCenterItemClickListener(CouponCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        Object[] objects = new Object[3];
        objects[0] = view;
        objects[1] = viewType;
        objects[2] = position;

        if (PatchProxy.proxy(objects, this, changeQuickRedirect, false, 4036, new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list position is used directly as the page index, so the list and the pager must
        // hold categories in the same order.
        activity.viewPager.setCurrentItem(position);
        CouponCenterActivity.access$12500(activity);
    }
}
