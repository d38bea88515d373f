package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.OrderDetailProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes a product tap's uri to access$17900, the same call that button type 3 makes in the bottom
 * button listener.
 */
public final class ProductItemClickListener implements OrderDetailProductItem.OnProductClickListener {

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
        OrderDetailNewlyActivity.access$17900(this.activity, uri);
    }

}
