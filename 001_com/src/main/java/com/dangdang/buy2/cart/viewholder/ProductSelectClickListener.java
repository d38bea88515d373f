/*
 * Handles a tap on a cart product. It passes the holder's current item to the cart listener's
 * onProductSelect and ignores the tap when no item is bound or the item is flagged invalid.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductSelectClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartProductVH holder;

    ProductSelectClickListener(CartProductVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7776, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 失效商品不响应
        if (holder.cartItem != null && !holder.cartItem.invalid) {
            if (holder.cartListener != null) {
                holder.cartListener.onProductSelect(holder.cartItem);
            }
        }
        // Reached on every path past the proxy check, closing the onClickEventEnter call.
        NBSActionInstrumentation.onClickEventExit();
    }
}
