/*
 * Click handler for a cut-price row: it reads the item currently bound to its CutPriceVH at click
 * time and routes that item's activityTag through UrlDispatcher with the context it was built
 * with.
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
public final class CutPriceClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;

    final CutPriceVH holder;

    CutPriceClickListener(CutPriceVH cutPriceVH, Context context) {
        this.holder = cutPriceVH;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11325, new Class[]{View.class}, void.class).isSupported) {
            // Reading holder.item per click means a recycled holder routes to whatever item it
            // shows now; a holder not yet bound does nothing.
            if (holder.item == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // For items built by CutPriceRequest, activityTag is the tab-level tag copied onto
            // every row, so all rows of one tab open the same route.
            UrlDispatcher.getInstance().route(context, holder.item.activityTag).start();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
