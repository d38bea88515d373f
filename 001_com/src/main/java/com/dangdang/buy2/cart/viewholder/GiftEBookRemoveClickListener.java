/*
 * Removes a gift e-book's promotion from the cart. It first passes the e-book's product id to
 * CartHelper.setPaperEbookTipTime, then asks the holder's listener to remove the promotion entry.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartItem;
import com.dangdang.buy2.cart.model.GiftEBookItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftEBookRemoveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The entry handed to onItemRemove. Removal targets this promotion, not the e-book item
     * itself.
     */
    final CartItem promotion;
    final GiftEBookItem item;
    final CartGiftEBookVH viewHolder;

    GiftEBookRemoveClickListener(CartGiftEBookVH cartGiftEBookVH, GiftEBookItem giftEBookItem, CartItem cartItem) {
        this.viewHolder = cartGiftEBookVH;
        this.item = giftEBookItem;
        this.promotion = cartItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9119, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Runs before the listener check and regardless of its result, so the product id is
            // recorded even when nothing is removed.
            CartHelper.setPaperEbookTipTime(this.viewHolder.context, this.item.productId);
            if (this.viewHolder.listener != null) {
                // With no listener attached, the CartHelper call is the click's only effect apart
                // from tracking.
                this.viewHolder.listener.onItemRemove(this.promotion);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
