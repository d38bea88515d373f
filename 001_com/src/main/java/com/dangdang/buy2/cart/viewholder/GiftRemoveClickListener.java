/*
 * Passes a tap on the gift remove control to CartGiftVH together with the bound promotion item.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartPromotionItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftRemoveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at construction; the listener must be recreated when the row shows another
     * promotion.
     */
    final CartPromotionItem item;
    final CartGiftVH viewHolder;

    GiftRemoveClickListener(CartGiftVH cartGiftVH, CartPromotionItem cartPromotionItem) {
        this.viewHolder = cartGiftVH;
        this.item = cartPromotionItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9126, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Identical to GiftDeleteClickListener's call: both controls end in CartGiftVH's
            // access$10600 with the same holder and item.
            CartGiftVH.access$10600(this.viewHolder, this.item);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
