/*
 * Item click handler for the coupon center's tab strip. The clicked position selects the ViewPager
 * page with the same index, and then the activity's anchorSort runs. viewType is ignored, so tab
 * positions and pager pages must be in the same order.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class CouponTabItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CouponCenterActivity activity;

    CouponTabItemClickListener(final CouponCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final View itemView, final int viewType, final int position) {
        if (PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 2910, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        activity.viewPager.setCurrentItem(position);
        activity.anchorSort();
    }
}
