/*
 * Click listener for a followed user's entry: a tap routes to that user's jump URL using the
 * holder's host context. Unlike the other click listeners in this package, it adds no floor or
 * page tags.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.AttentionUser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AttentionClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;
    final ItemAttentionVH holder;
    final AttentionUser item;

    AttentionClickListener(ItemAttentionVH holder, AttentionUser item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a hot-patch redirect supports this call, routing is skipped, and the exit call keeps
        // the instrumentation bracket closed on that path too.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 28241, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.holder.hostContext, this.item.jumpUrl).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
