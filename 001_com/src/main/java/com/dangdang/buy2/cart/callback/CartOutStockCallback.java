/*
 * Acts on an out-of-stock confirmation carrying three optional strings. When all three are empty,
 * it reloads the cart. Otherwise the first two go together to addToFavorites when either is set,
 * and the third goes to loadRelatedProducts with an empty second id; both calls can happen on one
 * confirmation.
 */
package com.dangdang.buy2.cart.callback;

import android.text.TextUtils;

import com.dangdang.buy2.cart.fragment.CartOutStockFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartOutStockCallback implements CartOutStockFragment.OutStockCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartOutStockCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirm(String remove, String itemId, String additionToCartId) {
        if (!PatchProxy.proxy(new Object[]{remove, itemId, additionToCartId}, this, patchRedirect, false, 7614, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Every view call here also needs a non-null view.
            if (TextUtils.isEmpty(remove) && TextUtils.isEmpty(itemId) && TextUtils.isEmpty(additionToCartId)) {
                if (this.holder.view != null) {
                    this.holder.view.loadCart();
                    return;
                }
                return;
            }
            // Both go even if one is empty: remove "5" with an empty itemId sends ("5", "").
            if (!(TextUtils.isEmpty(remove) && TextUtils.isEmpty(itemId)) && this.holder.view != null) {
                this.holder.view.addToFavorites(remove, itemId);
            }
            if (!TextUtils.isEmpty(additionToCartId) && this.holder.view != null) {
                this.holder.view.loadRelatedProducts(additionToCartId, "");
            }
        }
    }
}
