/*
 * Sends a tap on the empty-collection area to the link held by the request model. The binder's
 * context and the model's moreLink go to UrlDispatcher, which resolves the link into an action and
 * executes it. Both objects are captured at construction, and the link is read at click time.
 * Instrumentation and SensorsData tracking close the click on every path.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NoneCollectClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy before the body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final NoneCollectRecBinder binder;
    final CollectRequest info;

    NoneCollectClickListener(NoneCollectRecBinder binder, CollectRequest model) {
        this.binder = binder;
        this.info = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported redirect handles the click, so the dispatch below is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7824, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The context comes from the binder, not from the clicked view, and moreLink is passed
        // through unchanged.
        UrlDispatcher.getInstance().resolveAction(this.binder.context, this.info.moreLink).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
