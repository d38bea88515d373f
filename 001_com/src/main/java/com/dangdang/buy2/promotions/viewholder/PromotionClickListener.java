/*
 * Click handler for one hot-promotion row. It holds the holder and item it was built with, and on
 * click it routes the item's linkUrl through UrlDispatcher using the holder's Context, between
 * instrumentation enter and exit calls.
 */
package com.dangdang.buy2.promotions.viewholder;

import android.view.View;

import com.dangdang.buy2.promotions.model.PromotionItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 限时活动列表项事件监听
 */
@NBSInstrumented
public final class PromotionClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Captured when bind runs. bind creates a new listener on every call, so a recycled row always
     * routes to its latest item.
     */
    final PromotionHotVH holder;
    final PromotionItem item;

    PromotionClickListener(PromotionHotVH holder, PromotionItem item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit is also called on the patched path, so each enter is matched by exactly one exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18363, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(holder.getContext(), item.linkUrl).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
