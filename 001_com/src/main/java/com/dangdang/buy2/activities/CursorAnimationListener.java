/*
 * Resets the order list's cursor indicator to its order_cursor drawable each time an attached
 * animation ends; the start and repeat callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import android.view.animation.Animation;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CursorAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity whose cursorLine view is updated. It is held for as long as the listener lives.
     */
    final OrderListActivity activity;

    CursorAnimationListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5810, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped when PatchProxy handles the call, so the cursor image then depends on the
        // patched code.
        this.activity.cursorLine.setImageResource(R.drawable.order_cursor);
    }
}
