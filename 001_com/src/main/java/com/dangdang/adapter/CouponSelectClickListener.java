/*
 * A per-row listener that holds a fixed position. At click time it looks the coupon up in the
 * adapter's current list, so the bound index, not a captured coupon, decides what is selected.
 */
package com.dangdang.adapter;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Row and "去使用" button of DiscountCouponAdapter: hands the coupon at the bound position to the
 * adapter's OnCouponClickListener.
 */
public final class CouponSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscountCouponAdapter adapter;
    final int position;

    CouponSelectClickListener(DiscountCouponAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 375, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips a position that no longer fits the list, such as position 3 after the list shrinks
        // to three coupons, and skips the call when no listener is set.
        if (adapter.listener != null && position >= 0 && position < adapter.coupons.size()) {
            adapter.listener.onCouponSelected(adapter.coupons.get(position));
        }
    }
}
