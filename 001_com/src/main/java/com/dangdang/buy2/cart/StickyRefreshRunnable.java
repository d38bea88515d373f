package com.dangdang.buy2.cart;

/**
 * Posted after the cart list's data changes: rebinds the sticky shop header to the first visible
 * row, forced, since the row objects may have been replaced.
 */
final class StickyRefreshRunnable implements Runnable {
    final MonkeyCartActivity activity;

    StickyRefreshRunnable(MonkeyCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.updateStickyView(true);
        }
    }
}
