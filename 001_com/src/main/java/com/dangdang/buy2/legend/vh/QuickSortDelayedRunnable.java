/*
 * Deferred form of QuickSortClickListener's selection, run after its 400 ms delay. Through the
 * listener's holder, adapter, position and sortItem, it sets the position and marks the item
 * selected. It then turns the arrow to 270 degrees, swaps the background and its 6dp top margin,
 * and calls selectTab.
 */
package com.dangdang.buy2.legend.vh;

import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickSortDelayedRunnable implements Runnable {
    final QuickSortClickListener clickListener;
    public static ChangeQuickRedirect changeQuickRedirect;

    QuickSortDelayedRunnable(QuickSortClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        // Nothing happens if the holder's arrow or the adapter is null when the delay ends;
        // sortItem and the background must be non-null at that point.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17456, new Class[0], Void.TYPE).isSupported && this.clickListener.holder.arrow != null && this.clickListener.adapter != null) {
            this.clickListener.adapter.setPosition(this.clickListener.position);
            this.clickListener.sortItem.setSelected(true);
            this.clickListener.holder.arrow.animate().rotation(1.0f);
            this.clickListener.holder.arrow.animate().rotation(270.0f);
            this.clickListener.holder.background.setBackgroundResource(R.drawable.legend_quick_sort_no_bottom_line_background);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.clickListener.holder.background.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dpToPx(this.clickListener.holder.itemView.getContext(), 6.0f), 0, 0);
            this.clickListener.holder.background.setLayoutParams(layoutParams);
            // The immediate path in QuickSortClickListener repeats these steps, so a change to one
            // needs the same change in the other.
            this.clickListener.adapter.selectTab(this.clickListener.position);
        }
    }
}
