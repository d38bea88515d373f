/*
 * Click handler for a JustFreeVH row: when clicked it reads the holder's currentItem and routes
 * that item's successNum string through UrlDispatcher with the context it was built with.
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
public final class JustFreeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;

    final JustFreeVH holder;

    JustFreeClickListener(JustFreeVH justFreeVH, Context context) {
        this.holder = justFreeVH;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11379, new Class[]{View.class}, void.class).isSupported) {
            // A holder with no bound item does nothing; the item is read on each click, so a
            // recycled holder follows its latest bind. The NBS exit call runs once on every path.
            if (holder.currentItem != null) {
                UrlDispatcher.getInstance().route(context, holder.currentItem.successNum).start();
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
