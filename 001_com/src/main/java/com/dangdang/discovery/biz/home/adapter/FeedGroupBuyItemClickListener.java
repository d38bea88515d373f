/*
 * Handles clicks on a regular group-buy product item. It does the same thing as the footer
 * listener: it opens the product's linkUrl through UrlDispatcher, with the adapter's groupTag as
 * source and referer. Only the patch hook differs between the two.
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

/**
 * 团购的点击
 */
@NBSInstrumented
public final class FeedGroupBuyItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The adapter and product are fixed when the listener is created for a bound item, so each
     * click opens that item's own link.
     */
    final FeedGroupBuyAdapter feedAdapter;
    final FeedInfo.FeedProductInfo productInfo;

    FeedGroupBuyItemClickListener(FeedGroupBuyAdapter adapter, FeedInfo.FeedProductInfo info) {
        feedAdapter = adapter;
        productInfo = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The NBS enter and exit calls and the Sensors Data tracking run on both return paths, so
        // each entry is closed.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31100, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The groupTag is read from the adapter when the click happens and is passed twice, once
        // as source and once as referer.
        UrlDispatcher.getInstance().resolveAction(feedAdapter.getContext(), productInfo.linkUrl)
                .withSource(feedAdapter.groupTag).withReferer(feedAdapter.groupTag).open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
