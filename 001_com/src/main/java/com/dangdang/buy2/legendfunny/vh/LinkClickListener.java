/*
 * Routes a tap to the moreShopLink of the holder's current product, with no extra parameters, and
 * does nothing while the holder has no item.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
     final LegendProductBaseVH productVH;
     final Context context;

    LinkClickListener(LegendProductBaseVH productVH, Context context) {
        this.productVH = productVH;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled patch call skips the routing, and the exit hook still runs so it pairs with
        // the enter hook.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14697, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The item is read at tap time, so the link follows whatever product the holder is
        // currently bound to.
        if (productVH.item != null) {
            UrlDispatcher.getInstance().route(context, productVH.item.moreShopLink).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
