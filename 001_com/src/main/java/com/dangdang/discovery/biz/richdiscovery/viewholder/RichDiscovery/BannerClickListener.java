/*
 * Opens a banner card's jump URL when the banner in a RichRecommendBannerVH is clicked. The
 * handler runs between the NBS instrumentation enter and exit calls. Exit is called once on both
 * the patched path and the normal path.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.BannerCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichRecommendBannerVH viewHolder;
    final BannerCard model;

    BannerClickListener(RichRecommendBannerVH viewHolder, BannerCard model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28304, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Routes through the shared UrlDispatcher with the view holder's context and reuses the
        // same URL as floor info, so bannerJumpUrl "u" gives "floor=u". It adds a fixed page id
        // and then starts the navigation.
        UrlDispatcher.getInstance().route(viewHolder.context, model.bannerJumpUrl).floorInfo("floor=" + model.bannerJumpUrl).pageInfo("pageId=2118").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
