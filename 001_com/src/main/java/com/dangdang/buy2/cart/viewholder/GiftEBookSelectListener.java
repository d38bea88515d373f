/*
 * Handles a tap to reselect a gift e-book that was already chosen. It saves a tip time for the
 * gift id through the cart helper, then asks the holder's cart listener to show the cart node
 * given at construction. The e-book and node are fixed when the listener is built, so it keeps
 * acting on that row's data.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartGiftItem;
import com.dangdang.buy2.cart.model.CartNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 已选电子书重选监听
 */
@NBSInstrumented
public final class GiftEBookSelectListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartGiftEBookVH holder;
    final CartGiftItem eBookInfo;
    final CartNode itemInfo;

    GiftEBookSelectListener(CartGiftEBookVH holder, CartGiftItem eBookInfo, CartNode itemInfo) {
        this.holder = holder;
        this.eBookInfo = eBookInfo;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7736, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CartHelper.setPaperEbookTipTime(holder.context, eBookInfo.giftId);
        // Without a cart listener, the tap only saves the tip time.
        if (holder.cartListener != null) {
            holder.cartListener.showItem(itemInfo);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
