/*
 * Opens the similar-products screen from a cart product. It passes the holder's product id, title,
 * image url and price, the source "cart", and a tracking string whose type depends on whether the
 * item is off shelf.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.activities.SimilarProductActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SimilarProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartProductVH holder;

    SimilarProductClickListener(CartProductVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7777, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Nothing opens when no item is bound to the holder.
        if (holder.cartItem != null) {
            // Only offShelf decides the type: an item that is not off shelf is always labelled 无货,
            // and an off-shelf one is labelled 下架.
            final String dc = holder.cartItem.offShelf ? "floor=购物车列表#type=下架"
                    : "floor=购物车列表#type=无货";
            SimilarProductActivity.openSimilarProduct(holder.context,
                    holder.cartItem.productId, holder.cartItem.title,
                    holder.cartItem.imageUrl, holder.cartItem.price,
                    "cart", dc);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
