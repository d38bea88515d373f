/*
 * Handles a tap on an item in the price-reduction reminder. It saves a tip time from the item's
 * amount through the cart helper, then asks the holder's cart listener to show that item. The cart
 * node is captured at construction and read as a summary item.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartSummaryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 降价提醒商品点击监听
 */
@NBSInstrumented
public final class PriceReduceItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartPriceReduceBarVH holder;
    final CartNode itemInfo;

    PriceReduceItemClickListener(CartPriceReduceBarVH holder, CartNode itemInfo) {
        this.holder = holder;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7764, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The cast requires the node given at construction to be a summary item; any other node
        // type throws ClassCastException here.
        CartHelper.setReduceTipTime(holder.context, ((CartSummaryItem) itemInfo).amount);
        if (holder.cartListener != null) {
            holder.cartListener.showItem(itemInfo);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
