/*
 * Opens the link of a kingInfo entry inside a feed item, tagging the route with the floor tag
 * built from the parent FeedInfo and the holder's layout position at click time. The URL comes
 * from kingInfo.linkUrl, not from the FeedInfo, so several of these listeners on one item can open
 * different targets while sharing the same tag.
 */
package com.dangdang.discovery.biz.home.feed;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.DangDangKingInfo;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

/**
 * King info click listener
 *
 */
@NBSInstrumented
public final class KingInfoClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    final FeedItemRenderer adapter;
    final FeedInfo feedInfo;
    final SuperViewHolder holder;
    /**
     * Source of the URL to open; feedInfo is only used to build the tag.
     */
    final DangDangKingInfo kingInfo;

    KingInfoClickListener(FeedItemRenderer adapter,
                          FeedInfo feedInfo,
                          SuperViewHolder holder,
                          DangDangKingInfo kingInfo) {
        this.adapter = adapter;
        this.feedInfo = feedInfo;
        this.holder = holder;
        this.kingInfo = kingInfo;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26785, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // Computed per click, so the tag reflects the position the holder has when tapped.
        String linkText = adapter.buildFloorTag(feedInfo, holder.getLayoutPosition());
        UrlDispatcher.getInstance().route(adapter.context, kingInfo.linkUrl)
                .setSourceTag(linkText)
                .setTrackTag(linkText)
                .start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
