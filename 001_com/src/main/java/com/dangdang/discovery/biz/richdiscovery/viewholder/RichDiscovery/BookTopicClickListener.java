/*
 * Routes a tapped combined topic card to its jump URL with a floor tag made from the card's floor
 * type and tracking info, using the holder's context.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.CombineTopicCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookTopicClickListener implements View.OnClickListener {
    final RichBookTopicVH holder;
    final CombineTopicCard item;

    BookTopicClickListener(RichBookTopicVH holder, CombineTopicCard item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 28257, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // No separator is inserted between the two parts, so any separator must come from
        // pointInfo itself. For example, floorType "topic" and pointInfo "#pos=3" give
        // "floor=topic#pos=3", and a null part becomes "null".
        UrlDispatcher.getInstance().route(this.holder.context, this.item.jumpUrl).setFloor("floor=" + this.item.floorType + this.item.pointInfo).start();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirectPatch;
}
