/*
 * Opens the shop's service link by dispatching the "link_shop_service" action through the
 * presenter with no extra data.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

public final class ShopServiceClickListener implements View.OnClickListener {
    final ShopMainViewDelegate delegate;

    ShopServiceClickListener(ShopMainViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        delegate.presenter.dispatchAction("link_shop_service", "");
    }
}
