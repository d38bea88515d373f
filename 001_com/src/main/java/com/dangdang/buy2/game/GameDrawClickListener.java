/*
 * Click handler for a GameDrawVH row: at click time it takes the holder's boundItem and routes
 * that item's activityTag through UrlDispatcher with the context given at construction.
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
public final class GameDrawClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;

    final GameDrawVH holder;

    GameDrawClickListener(GameDrawVH gameDrawVH, Context context) {
        this.holder = gameDrawVH;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11355, new Class[]{View.class}, void.class).isSupported) {
            // A holder with no bound item does nothing; because the item is read on each click, a
            // recycled holder follows its latest binding. The NBS exit call below runs on both
            // branches.
            if (holder.boundItem != null) {
                UrlDispatcher.getInstance().route(context, holder.boundItem.activityTag).start();
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
