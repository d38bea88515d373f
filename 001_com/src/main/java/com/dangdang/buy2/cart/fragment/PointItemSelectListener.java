/*
 * Bridges the point adapter's per-item action to the fragment by handing the reported product
 * unchanged to the fragment's showDeleteDialog.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.adapter.CartPointAdapter;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PointItemSelectListener implements CartPointAdapter.OnPointActionListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartPointFragment fragment;

    PointItemSelectListener(CartPointFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public final void onPointAction(CartProduct2 cartProduct) {
        // Skips the dialog when a Robust patch has handled the action.
        if (PatchProxy.proxy(new Object[]{cartProduct}, this, changeQuickRedirect, false, 7422, new Class[]{CartProduct2.class}, Void.TYPE).isSupported) {
            return;
        }

        // No null check is made here, so whatever product the adapter supplies reaches the dialog.
        fragment.showDeleteDialog(cartProduct);
    }
}
