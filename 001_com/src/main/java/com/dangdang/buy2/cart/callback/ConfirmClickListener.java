/*
 * Positive-button handler for CartPresenter's confirmation dialog. It carries the comma-joined
 * cart item ids and the second dialog string and passes both to applyCoupon, which sends a
 * RemoveCartItemsRequest.
 */
package com.dangdang.buy2.cart.callback;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final String itemIds;
    final String itemNames;
    final CartPresenter presenter;

    ConfirmClickListener(CartPresenter presenter, String itemIds, String itemNames) {
        this.presenter = presenter;
        this.itemIds = itemIds;
        this.itemNames = itemNames;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, quickRedirect, false, 7647, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Both dialog callers pass "" as itemNames, so the request gets an empty skuIds.
        this.presenter.applyCoupon(this.itemIds, this.itemNames);
    }
}
