/*
 * Opens the jump URL of a tapped action item through the shared URL dispatcher, attaching a fixed
 * floor tag and a fixed page tag. The context comes from the view holder the listener was built
 * with.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.ActionItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final ItemActionVH holder;
    final ActionItem item;

    ActionClickListener(ItemActionVH holder, ActionItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a hot-patch redirect supports this call it replaces the routing, and the
        // instrumentation exit still runs before returning so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 28239, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(holder.context, item.actionJumpUrl).setFloor("floor=dangdu_action").setPageInfo("pageId=2118").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
