/*
 * Handles a tap on an action card's button by marking the card's item as badged, greying the title
 * and reporting the action id to the view holder. It then routes to the card's jump URL, tagged
 * with the floor string passed at construction. Holder, item and floor string are fixed when the
 * listener is built, so each listener serves the one card it was bound to.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.Color;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.ActionCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActionButtonClickListener implements View.OnClickListener {
    final RichActionVH holder;
    final ActionCard item;
    final String url;

    ActionButtonClickListener(RichActionVH holder, ActionCard item, String url) {
        this.holder = holder;
        this.item = item;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a hot-patch redirect supports this call it replaces the whole body, and the exit
        // call still runs so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 28245, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.item.hasBadge = true;
        holder.titleView.setTextColor(Color.parseColor("#999999"));
        this.holder.onActionClick(this.item.getActionId());
        UrlDispatcher.getInstance().route(this.holder.context, this.item.getActionJumpUrl()).setFloor(this.url).setPageInfo("pageId=2106").start();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirectPatch;
}
