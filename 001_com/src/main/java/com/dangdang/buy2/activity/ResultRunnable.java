/*
 * Updates the tab's cart badge with the product total only when the count request succeeded; on
 * failure the badge is left unchanged.
 */
package com.dangdang.buy2.activity;

final class ResultRunnable implements Runnable {

    final ResultCallback parent;

    ResultRunnable(ResultCallback callback) {
        parent = callback;
    }

    @Override
    public final void run() {
        if (parent.source.isSuccess()) {
            parent.tab.updateCartBadge(parent.source.getProductTotal(), false);
        }
    }
}
