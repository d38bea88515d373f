/*
 * Opens a gift's product page when its row is tapped. It builds a product deep link from the gift
 * id and routes it with the holder's context. The gift is captured at construction, so the
 * listener keeps targeting that gift even after the holder is rebound.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 赠品点击跳转
 */
@NBSInstrumented
public final class GiftItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartGiftVH holder;
    final GiftEntity gift;

    GiftItemClickListener(CartGiftVH holder, GiftEntity gift) {
        this.holder = holder;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7744, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The clicked view is not used; the holder's context starts the route.
        UrlDispatcher.getInstance().route(holder.context, DeepLinkUrls.productUrl(gift.giftId)).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
