/*
 * Passes checkbox changes on a reduce-price row to the holder's cart listener. It sends the cart
 * node bound at construction together with the new checked state.
 */
package com.dangdang.buy2.cart.viewholder;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReducePriceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartNode            item;
    final CartReducePriceVH viewHolder;

    ReducePriceCheckedListener(CartReducePriceVH vh, CartNode item) {
        this.viewHolder = vh;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The boolean is boxed as byte 1 or 0 for the patch proxy's argument array. If the proxy
        // handles the call, nothing is forwarded.
        if (PatchProxy.proxy(new Object[]{compoundButton, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7795, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A missing cart listener makes the change a no-op here.
        if (viewHolder.cartListener != null) {
            viewHolder.cartListener.onNodeChecked(item, isChecked);
        }
    }
}
