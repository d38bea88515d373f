/*
 * Dialog button listener bound to one cart product: on click it asks the point fragment to delete
 * that product, so each confirmation dialog needs its own instance that carries the item shown.
 */
package com.dangdang.buy2.cart.fragment;

import android.content.DialogInterface;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PointDeleteConfirmListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartProduct2 item;

    final CartPointFragment fragment;

    PointDeleteConfirmListener(CartPointFragment fragment, CartProduct2 item) {
        this.fragment = fragment;
        this.item = item;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A Robust patch that takes the call stops the deletion from running here.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 7423, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.deleteProduct(item);

    }
}
