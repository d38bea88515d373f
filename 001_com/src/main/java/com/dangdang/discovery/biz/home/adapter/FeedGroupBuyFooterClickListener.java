/*
 * Handles clicks on the footer item of a group-buy feed row. It opens the product's linkUrl
 * through UrlDispatcher and tags the navigation with the adapter's groupTag as both source and
 * referer. Each instance is bound to one adapter and one product when it is created.
 */
package com.dangdang.discovery.biz.home.adapter;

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
public final class FeedGroupBuyFooterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The adapter supplies both the context and the groupTag that this listener uses for each
     * navigation it starts.
     */
    final FeedGroupBuyAdapter feedAdapter;
    final FeedInfo.FeedProductInfo productInfo;

    FeedGroupBuyFooterClickListener(FeedGroupBuyAdapter adapter, FeedInfo.FeedProductInfo info) {
        feedAdapter = adapter;
        productInfo = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Each enter call is paired with an exit call and a Sensors Data click track, both on the
        // patched early return and on the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31101, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The adapter is read at click time, so the groupTag it holds then is the one sent, not
        // the value it held at construction.
        UrlDispatcher.getInstance().resolveAction(feedAdapter.getContext(), productInfo.linkUrl)
                .withSource(feedAdapter.groupTag).withReferer(feedAdapter.groupTag).open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
