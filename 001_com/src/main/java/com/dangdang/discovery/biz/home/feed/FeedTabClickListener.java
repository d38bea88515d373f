/*
 * Handles a click on a feed tab item: logged-out users are sent to the login route, while
 * logged-in users get an action chosen by the item's event_type. A "go_page" item opens
 * link_detail_url tagged with the floor tag for the current adapter position; a "share_image" item
 * logs an event and posts a CouponStub on the default EventBus. Any other event_type does nothing.
 */
package com.dangdang.discovery.biz.home.feed;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.home.model.CouponStub;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Feed tab click listener
 *
 */
@NBSInstrumented
public final class FeedTabClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
    final FeedItemRenderer adapter;
    final FeedInfo feedInfo;
    final SuperViewHolder holder;

    FeedTabClickListener(FeedItemRenderer adapter, FeedInfo feedInfo, SuperViewHolder holder) {
        this.adapter = adapter;
        this.feedInfo = feedInfo;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26777, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // Login is checked on each click, so a user who signs in after binding gets the logged-in
        // behaviour without a rebind.
        if (AppPreferences.isUserLoggedIn(adapter.context)) {
            if (feedInfo.event_type.equals("go_page")) {
                String linkText = adapter.buildFloorTag(feedInfo, holder.getAdapterPosition());
                UrlDispatcher.getInstance().route(adapter.context, feedInfo.link_detail_url)
                        .setSourceTag(linkText)
                        .setTrackTag(linkText)
                        .start();
            } else if (feedInfo.event_type.equals("share_image")) {
                DebugLog.logEventDetailed(adapter.context, 1912, 24103, "", "", 0, "");
                CouponStub couponStub = new CouponStub();
                // A fresh CouponStub is posted each click; nothing comes back to this listener, so
                // the effect depends on subscribers registered with the default bus.
                EventBus.getDefault().post(couponStub);
            }
        } else {
            // The login route carries no source or track tag.
            UrlDispatcher.getInstance().route(adapter.context, "login://").start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
