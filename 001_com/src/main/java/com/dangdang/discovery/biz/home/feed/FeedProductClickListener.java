/*
 * Routes a tap on a group-buy product to that product's linkUrl, passing the floor string as both
 * the source floor and the tracking floor. FeedItemRenderer attaches it to the first group-buy
 * slot with the floor computed at bind time, so the tag does not follow later position changes.
 */
package com.dangdang.discovery.biz.home.feed;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FeedProductClickListener implements View.OnClickListener {
    /**
     * PatchProxy hook; a supported result skips the routing.
     */
    public static ChangeQuickRedirect patchRedirect;
    final FeedItemRenderer binder;
    final FeedInfo.FeedProductInfo productInfo;
    final String floorTag;

    FeedProductClickListener(FeedItemRenderer binder, FeedInfo.FeedProductInfo productInfo, String floor) {
        this.binder = binder;
        this.productInfo = productInfo;
        this.floorTag = floor;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26774, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Routes with the clicked view's context rather than the renderer's; productInfo must
            // be non-null.
            UrlDispatcher.getInstance().route(v.getContext(), this.productInfo.linkUrl).setFromFloor(this.floorTag).setTrackFloor(this.floorTag).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
