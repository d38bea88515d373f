/*
 * Handles the go-to-top button: it hides the button, scrolls the current fragment to the top and
 * expands the app bar if there is one.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    final ShopMainViewDelegate delegate;

    ExpandClickListener(ShopMainViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        delegate.goTopView.setVisibility(View.GONE);
        if (delegate.currentFragment != null) {
            delegate.currentFragment.scrollToTop();
        }

        // Pages without an app bar stop after the scroll.
        if (delegate.appBarLayout == null) {
            return;
        }

        delegate.appBarLayout.setExpanded(true);
    }
}
