/*
 * Dispatches a fixed action tag through the presenter when a view bound to that tag is tapped.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

public final class LinkClickListener implements View.OnClickListener {
    final ShopMainViewDelegate delegate;
    final String tag;

    LinkClickListener(ShopMainViewDelegate delegate, String tag) {
        this.delegate = delegate;
        this.tag = tag;
    }

    @Override
    public final void onClick(View v) {
        // An empty second argument passes no extra data with the action.
        delegate.presenter.dispatchAction(tag, "");
    }
}
