/*
 * Opens a gift's product page from its link area. The product deep link is built from the gift id
 * captured at construction and routed with the holder's context. Its click body is the same as the
 * gift item listener's; only the id passed to the patch redirect differs.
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
 * 赠品链接跳转监听
 */
@NBSInstrumented
public final class GiftLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartGiftVH holder;
    final GiftEntity gift;

    GiftLinkClickListener(CartGiftVH holder, GiftEntity gift) {
        this.holder = holder;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7742, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(holder.context, DeepLinkUrls.productUrl(gift.giftId)).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
