/*
 * Forwards a product click from OrderItemsView to openProduct on the order detail activity,
 * passing on the string it receives.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.OrderItemsView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringClickListener implements OrderItemsView.ProductClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    StringClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(String shoppingid) {
        // The id is passed on unchecked, so a null or empty value reaches openProduct as is.
        if (PatchProxy.proxy(new Object[]{shoppingid}, this, changeQuickRedirect, false, 4430, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.openProduct(shoppingid);
    }
}
