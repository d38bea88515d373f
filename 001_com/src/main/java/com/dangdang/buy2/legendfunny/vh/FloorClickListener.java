/*
 * Routes a tap to the shop link of the product held by the given holder, adding a fixed floor
 * parameter, and ignores taps while the holder has no item.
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
public final class FloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendProductBaseVH productVH;
    final Context context;

    FloorClickListener(LegendProductBaseVH productVH, Context context) {
        this.productVH = productVH;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled patch call skips the routing but still runs the exit hook, so enter and exit
        // stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14696, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The item is read when the tap happens rather than when the listener is built, so a
        // rebound holder routes to its current product's shop.
        if (productVH.item != null) {
            UrlDispatcher.getInstance().route(this.context, productVH.item.shopLink).appendParam("floor=进店").start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
