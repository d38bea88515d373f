/*
 * Stores in the activity's lastScrollY the screen y coordinate of the title layout's bottom edge,
 * meaning its top on screen plus its measured height.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/* Records the on-screen bottom edge of the title layout. */
public final class MeasureHeightRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailNewlyActivity activity;

    MeasureHeightRunnable(OrderDetailNewlyActivity orderDetailNewlyActivity) {
        this.activity = orderDetailNewlyActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5692, new Class[0], Void.TYPE).isSupported) {
            int[] position = new int[2];
            this.activity.titleLayout.getLocationOnScreen(position);
            // Example: a title whose top is at screen y 72 with a measured height of 144 gives
            // 216. Before measurement the height is 0, so only the top is stored.
            this.activity.lastScrollY = position[1] + this.activity.titleLayout.getMeasuredHeight();
        }
    }
}
