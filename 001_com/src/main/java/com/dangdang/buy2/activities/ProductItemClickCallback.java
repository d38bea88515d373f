/*
 * Item click listener for order product rows that forwards the clicked product ID to
 * OrderDetailActivity.toProductDetail, unless PatchProxy reports the call as supported.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.OrderDetailProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductItemClickCallback implements OrderDetailProductItem.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    ProductItemClickCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(String pid) {
        if (PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 5561, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The pid is passed on unchanged; this class does not check it.
        activity.toProductDetail(pid);
    }
}
