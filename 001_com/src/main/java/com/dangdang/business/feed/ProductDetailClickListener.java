/*
 * Opens a product's linkUrl when its detail view is tapped, tagging the launch with the
 * constructor string as both tracking extra and key. The launch context is taken from the clicked
 * view. NBS tracing brackets the handler, and each return path ends it and sends the click to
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
public final class ProductDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Needs to be non-null on click; linkUrl is read without a check.
     */
    final FeedInfo.FeedProductInfo productInfo;
    /**
     * Same value on every click, given once at construction.
     */
    final String text;
    final FeedItemBinder owner;

    ProductDetailClickListener(FeedItemBinder feedItemBinder, FeedInfo.FeedProductInfo feedProductInfo, String str) {
        this.owner = feedItemBinder;
        this.productInfo = feedProductInfo;
        this.text = str;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported Robust redirect stands in for the launch; exit tracing and the Sensors
        // report still follow.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1405, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The clicked view supplies the context, so no stored context is read here.
        UrlDispatcher.getInstance().resolveAction(v.getContext(), this.productInfo.linkUrl).withTrackingExtra(this.text).withTrackingKey(this.text).launch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
