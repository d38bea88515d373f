/*
 * Retries loading after a failure: it hides the overlay and asks the current fragment to load its
 * data again.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

public final class ShopMainReloadListener implements View.OnClickListener {
    final ShopMainViewDelegate delegate;

    ShopMainReloadListener(ShopMainViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        this.delegate.overlayView.setVisibility(View.GONE);
        // Both fields must be set before the tap, or this throws NullPointerException.
        this.delegate.currentFragment.loadData();
    }
}
