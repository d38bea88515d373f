/*
 * Handles a tap to reselect gifts for a promotion. It passes the holder and the promotion captured
 * at construction to the gift view holder's static page-opening helper. All page logic lives in
 * that helper, so this listener only ties a view to one promotion.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartPromotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 赠品重选监听
 */
@NBSInstrumented
public final class GiftSelectListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartGiftVH holder;
    final CartPromotion giftInfo;

    GiftSelectListener(CartGiftVH holder, CartPromotion giftInfo) {
        this.holder = holder;
        this.giftInfo = giftInfo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7743, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CartGiftVH.openGiftsPage(holder, giftInfo);
        NBSActionInstrumentation.onClickEventExit();
    }
}
