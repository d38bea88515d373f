/*
 * Click handler for a coupon row's unfold arrow that treats the current visibility of
 * unfoldContent as the row's state. When hidden, it shows the content, turns the arrow to 180
 * degrees and passes position and holder to the adapter's expandItem; when shown, all of the
 * folding is left to collapseItem.
 */
package com.dangdang.adapter;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Unfold arrow of a DiscountCouponAdapter row: opens the row's details when they are hidden and
 * folds them when they show.
 */
public final class UnfoldClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscountCouponAdapter adapter;
    final int position;
    final DiscountCouponAdapter.ViewHolder holder;

    UnfoldClickListener(DiscountCouponAdapter adapter, int position, DiscountCouponAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 376, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The state is read from the view, not kept in the listener, so the decision follows what
        // the row shows right now.
        if (holder.unfoldContent.getVisibility() == View.VISIBLE) {
            adapter.collapseItem(holder);
        } else {
            holder.unfoldContent.setVisibility(View.VISIBLE);
            // rotation(180) animates to an absolute angle, so a repeated open leaves the arrow at
            // 180 degrees rather than turning it further.
            holder.unfoldButton.animate().rotation(180);
            adapter.expandItem(position, holder);
        }
    }
}
