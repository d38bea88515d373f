/*
 * Opens the target held in the collage adapter's title field when the checkout view is tapped. It
 * resolves the target through the shared UrlDispatcher and starts it at once, wrapped in click
 * instrumentation.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanCollageCheckoutListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at click time, so later changes to its title or context affect what a tap opens.
     */
    final GuanCollageAdapter adapter;

    GuanCollageCheckoutListener(GuanCollageAdapter guanCollageAdapter) {
        this.adapter = guanCollageAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 510, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This listener uses the adapter's stored context, not the tapped view's context as the
        // open listener does.
        UrlDispatcher.getInstance().resolveAction(this.adapter.context, this.adapter.title).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
