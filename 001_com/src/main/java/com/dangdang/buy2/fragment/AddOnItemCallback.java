/*
 * Handles the cart request response for the add-on dialog. When the dialog is still active, it
 * gathers promotion products from the request's cart data, totals them over the dialog's promotion
 * groups and puts a new adapter on the dialog's list.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.cart.model.CartData;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddOnItemCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AddOnItemDialogFragment dialogFragment;
    final NewCartRequest cartItem;

    AddOnItemCallback(AddOnItemDialogFragment dialogFragment, NewCartRequest cartItem) {
        this.dialogFragment = dialogFragment;
        this.cartItem = cartItem;
    }

    @Override
    public final void callBack() {
        // When the Robust redirect reports the call as supported, the rest of the method is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialogFragment.isFragmentActive()) {
            CartData cartData = cartItem.getCartData();
            dialogFragment.collectPromotionProducts(cartData);
            // Collecting from cartData comes before summing promotionGroups, and the adapter is
            // built only after both steps.
            dialogFragment.sumPromotionProducts(dialogFragment.promotionGroups);
            // The new Adapter is an inner instance bound to dialogFragment, and it is attached
            // only when recyclerView exists.
            AddOnItemDialogFragment.Adapter adapter = dialogFragment.new Adapter();
            if (dialogFragment.recyclerView != null) {
                dialogFragment.recyclerView.setAdapter(adapter);
            }
        }
    }
}
