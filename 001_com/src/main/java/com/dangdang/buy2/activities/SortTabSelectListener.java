/*
 * Sort tab listener for the coupon product screen that records the chosen sort key on the
 * activity, logs the tab index as a tracking parameter and reloads the products with the flag
 * false.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SortGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SortTabSelectListener implements SortGroup.SortKeyListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponProductActivity activity;

    SortTabSelectListener(CouponProductActivity mainActivity)
    {
        this.activity = mainActivity;
    }
    @Override
    public final void onKeyChanged(int index, String key) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), key}, this, patchRedirect, false, 4099, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The key is set before the reload starts, so a reload that reads sortKey sees the new
        // value.
        activity.sortKey = key;
        String paramStr = "";
        // Indexes 0 to 4 each map to one fixed tab parameter; any other index sends an empty
        // string.
        if (index == 0) {
            paramStr = "tab=\u9ed8\u8ba4";
        } else if (index == 1) {
            paramStr = "tab=\u9500\u91cf";
        } else if (index == 2) {
            paramStr = "tab=\u4ef7\u683c";
        } else if (index == 3) {
            paramStr = "tab=\u597d\u8bc4";
        } else if (index == 4) {
            paramStr = "tab=\u65f6\u95f4";
        }
        CouponProductActivity.trackAction(activity, 5116, paramStr);
        activity.loadProducts(false);
    }
}
