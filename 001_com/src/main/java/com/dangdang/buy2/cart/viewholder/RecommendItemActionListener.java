/*
 * Turns a tap on a recommended product into a call to the holder's cart listener, passing the
 * product id of the item bound at construction. The call is wrapped in paired click
 * instrumentation.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartRecommendItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 推荐位商品操作点击监听
 */
@NBSInstrumented
public final class RecommendItemActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartRecommendProductVH viewHolder;
    final CartRecommendItem item;

    RecommendItemActionListener(CartRecommendProductVH vh, CartRecommendItem i) {
        viewHolder = vh;
        item = i;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch proxy handles the click, the exit call is still made before returning, so
        // the enter/exit pair stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7789, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener may be null. In that case the tap only records instrumentation.
        if (viewHolder.cartListener != null) {
            viewHolder.cartListener.onRecommendClick(item.productId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
