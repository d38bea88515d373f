/*
 * Handles the color/size picker for the cart product held by the navigator. The same item with a
 * new quantity sends an updated key to the view. A different item sends its new key with the old
 * cart item id, and reset dismisses the picker by tag.
 */
package com.dangdang.buy2.cart.callback;

import android.text.TextUtils;

import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartColorSizeCallback implements ColorSizeListener {
    public static ChangeQuickRedirect patchRedirect;
    final CartFragmentNavigator holder;

    CartColorSizeCallback(CartFragmentNavigator holder) {
        this.holder = holder;
    }

    @Override
    public final void onReset() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7611, new Class[0], Void.TYPE).isSupported) {
            this.holder.dismissFragment("cart_color_size_fragment");
        }
    }

    @Override
    public final void onSizeSelected(ColorSizeEntity.CSProduct csProduct, int quantity, Object object) {
        // The payload must be a CartProductEntity, but only its type is checked; the product data
        // itself comes from holder.cartProduct.
        if (!PatchProxy.proxy(new Object[]{csProduct, Integer.valueOf(quantity), object}, this, patchRedirect, false, 7612, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported && csProduct != null && (object instanceof CartProductEntity)) {
            if (TextUtils.equals(csProduct.itemid, this.holder.cartProduct.productId)) {
                // Same item and same quantity means nothing changed, so no call is made.
                if (quantity != this.holder.cartProduct.productCount) {
                    // Keys have the form id.quantity: cart item id 88 with quantity 3 gives
                    // "88.3".
                    String item_id = this.holder.cartProduct.cartProductItemId + "." + quantity;
                    String batch_id = "";
                    // Collect promotion types 225 and 226 are updated by batch id instead of item id
                    if ("225".equals(this.holder.cartProduct.collectPromotionType) || "226".equals(this.holder.cartProduct.collectPromotionType)) {
                        // Exactly one of the two keys is non-empty when passed on.
                        item_id = "";
                    	batch_id = this.holder.cartProduct.batch_id + "." + quantity;
                    }
                    if (this.holder.view != null) {
                        this.holder.view.addToFavorites(item_id, batch_id);
                    }
                }
            } else if (this.holder.view != null) {
                // A different item: the picked item's itemid.quantity key plus the current cart
                // line's item id.
                this.holder.view.loadRelatedProducts(csProduct.itemid + "." + quantity, this.holder.cartProduct.cartProductItemId);
            }
        }
    }

    /**
     * Color picks are ignored.
     */
    @Override
    public final void onColorSelected(ColorSizeEntity.CSProduct csProduct, Object object) {
    }
}
