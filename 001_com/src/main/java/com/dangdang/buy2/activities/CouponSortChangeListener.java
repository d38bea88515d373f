/*
 * Responds to a change of sort tab in the coupon product list. It stores the tab's key as the
 * activity's sortTag, tracks which tab was picked and reloads the products.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SortGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 优惠券列表 - tag 切换 ChangeListener  */
public final class CouponSortChangeListener implements SortGroup.OnTagChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponProductActivity activity;

    CouponSortChangeListener(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTagChanged(int position, String key) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), key}, this, patchRedirect, false, 2965, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before loadProducts(false) runs, so the new sort key is in place for that load.
        activity.sortTag = key;
        String trackText = "";
        // Positions 0 to 4 each map to a tab label for tracking. Any other position leaves the
        // text empty, yet the tracking call and the reload still happen.
        switch (position) {
            case 0:
                trackText = "tab=默认";
                break;
            case 1:
                trackText = "tab=销量";
                break;
            case 2:
                trackText = "tab=价格";
                break;
            case 3:
                trackText = "tab=好评";
                break;
            case 4:
                trackText = "tab=时间";
                break;
        }
        CouponProductActivity.trackAction(activity, 5116, trackText);
        activity.loadProducts(false);
    }
}
