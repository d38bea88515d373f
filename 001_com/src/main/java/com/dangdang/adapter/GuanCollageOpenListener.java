/*
 * Opens the target held in the collage adapter's title field when the view is tapped. The action
 * is resolved through UrlDispatcher with the tapped view's context and started at once, inside
 * paired click instrumentation.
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
public final class GuanCollageOpenListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only its title is used, and it is read on each click, not copied at construction.
     */
    final GuanCollageAdapter adapter;

    GuanCollageOpenListener(GuanCollageAdapter guanCollageAdapter) {
        this.adapter = guanCollageAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 511, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The view's own context is used here, while the checkout listener uses the adapter's
        // stored context.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.adapter.title).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
