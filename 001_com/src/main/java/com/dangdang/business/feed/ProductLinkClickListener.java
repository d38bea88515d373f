/*
 * Opens a product's linkUrl from a product link view, sending the constructor string as both
 * tracking extra and tracking key. The view that was clicked provides the context for the launch.
 * NBS tracing wraps the handler, and both return paths close it before reporting the click to
 * Sensors.
 */
package com.dangdang.business.feed;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null by the time of a click; linkUrl is taken from it directly.
     */
    final FeedInfo.FeedProductInfo productInfo;
    /**
     * Tracking value set once; every tap sends it unchanged.
     */
    final String text;
    final FeedItemBinder owner;

    ProductLinkClickListener(FeedItemBinder feedItemBinder, FeedInfo.FeedProductInfo feedProductInfo, String str) {
        this.owner = feedItemBinder;
        this.productInfo = feedProductInfo;
        this.text = str;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust redirect reports support, the launch is skipped but the tracing is still
        // closed.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1404, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The context comes from v, not from a field of this listener.
        UrlDispatcher.getInstance().resolveAction(v.getContext(), this.productInfo.linkUrl).withTrackingExtra(this.text).withTrackingKey(this.text).launch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
