/*
 * Handles a tap on the view-gifts control. It passes the holder and the promotion captured at
 * construction to the same static gift-page helper that the reselect listener calls, with the same
 * arguments.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartPromotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 查看赠品点击事件
 */
@NBSInstrumented
public final class GiftToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartGiftVH holder;
    final CartPromotion giftInfo;

    GiftToggleListener(CartGiftVH holder, CartPromotion giftInfo) {
        this.holder = holder;
        this.giftInfo = giftInfo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7745, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CartGiftVH.openGiftsPage(holder, giftInfo);
        NBSActionInstrumentation.onClickEventExit();
    }
}
