/*
 * Opens the link of a tapped brand logo through the URL dispatcher, passing the item's key as both
 * referrer and trace. Each click runs inside an instrumentation enter/exit pair. The exit and the
 * click-tracking call run on the early patched return as well as on the normal path, so every
 * enter has a matching exit.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.dangdang.buy2.home.floor.ImageLink;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandLogoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomeBrandLogoAdapter.BrandLogoVH holder;
    final ImageLink item;

    BrandLogoClickListener(HomeBrandLogoAdapter.BrandLogoVH holder, ImageLink item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a hot patch handles this call, dispatching is skipped, but the exit and tracking
        // calls still run before the return so the instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13699, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The same key goes to both referrer and trace, so the opened page sees the same tag in
        // both places.
        String key = item.getKey();
        UrlDispatcher.getInstance()
                .resolveAction(holder.context, item.linkUrl)
                .setReferrer(key)
                .setTrace(key)
                .start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
