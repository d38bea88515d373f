/*
 * Click handler that opens the actionUrl of the product bound to a LegendProductBaseVH through
 * UrlDispatcher. The product is read from the holder at click time, not when the listener is
 * built. A recycled holder therefore navigates to the product it shows now.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActionLinkClickListener implements View.OnClickListener {
    final LegendProductBaseVH productVh;
    final Context context;
    /**
     * Robust sets this when a patch is loaded; while it is null, each call runs the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    ActionLinkClickListener(LegendProductBaseVH vh, Context context) {
        this.productVh = vh;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch is installed for this method and reports itself supported, the patch
        // handles the click and the body is skipped; the instrumentation calls around it still
        // run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17435, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A holder with no bound product ignores the click.
            if (this.productVh.product != null) {
                UrlDispatcher.getInstance().resolveAction(this.context, this.productVh.product.actionUrl).dispatch();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
