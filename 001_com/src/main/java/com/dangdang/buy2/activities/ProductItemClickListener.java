package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.OrderItemsView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes a product tap's uri to confirmReceiptAndJump, the same call that button type 3 makes in the bottom
 * button listener.
 */
public final class ProductItemClickListener implements OrderItemsView.ProductClickListener {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    ProductItemClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(String uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, redirect, false, 5712, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        OrderDetailNewlyActivity.confirmReceiptAndJump(this.activity, uri);
    }

}
