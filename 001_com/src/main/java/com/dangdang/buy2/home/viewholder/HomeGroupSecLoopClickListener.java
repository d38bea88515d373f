/*
 * Forwards a tap on one second-loop group item to the holder's trackClick, passing the item's link
 * URL and its buildKey() result. The holder and item are fixed at construction, so every item view
 * needs its own listener.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.FloorGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeGroupSecLoopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeGroupSecLoopClickListener(final HomeGroupSecLoopVH holder, final FloorGroup item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a redirect is installed for this method, isSupported is true and the redirect
        // replaces the tracking. The exit call still runs on that path, so the instrumentation
        // enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12062,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        holder.trackClick(item.linkUrl, item.buildKey());
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeGroupSecLoopVH holder;

    final FloorGroup item;
}
