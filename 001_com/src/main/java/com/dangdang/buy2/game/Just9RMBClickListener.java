/*
 * Click handler for a Just9RMBVH row: when clicked it reads the holder's currentItem and routes
 * that item's productId through UrlDispatcher with the context it was built with.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class Just9RMBClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;

    final Just9RMBVH holder;

    Just9RMBClickListener(Just9RMBVH just9RMBVH, Context context) {
        this.holder = just9RMBVH;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11377, new Class[]{View.class}, void.class).isSupported) {
            // currentItem is set in Just9RMBVH.onBind, so a click before the first bind does
            // nothing, and a recycled holder routes to its latest item.
            if (holder.currentItem == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // productId is passed to the dispatcher as the route string as it stands; every exit
            // path calls onClickEventExit once to match the enter call above.
            UrlDispatcher.getInstance().route(context, holder.currentItem.productId).start();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
