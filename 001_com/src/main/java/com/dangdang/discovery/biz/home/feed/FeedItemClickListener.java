/*
 * Handles a tap on a whole feed row. If the item has a detail link and a nav_type from "1" to "6",
 * it asks the renderer for a floor tag and routes to link_detail_url. The tag is used as both the
 * source floor and the tracking floor. Other items do nothing on tap.
 */
package com.dangdang.discovery.biz.home.feed;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class FeedItemClickListener implements View.OnClickListener {
    /**
     * Hook read by PatchProxy; when the proxy result reports isSupported, onClick skips its own
     * routing.
     */
    public static ChangeQuickRedirect patchRedirect;
    final FeedItemRenderer binder;
    final FeedInfo info;
    final SuperViewHolder holder;

    FeedItemClickListener(FeedItemRenderer binder, FeedInfo info, SuperViewHolder holder) {
        this.binder = binder;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A null info skips routing, but the exit call below still runs, so the instrumentation
        // enter and exit stay paired.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26773, new Class[]{View.class}, Void.TYPE).isSupported && this.info != null) {
            if (CommonUtils.isValidValue(this.info.link_detail_url) && ("1".equals(this.info.nav_type) || "2".equals(this.info.nav_type) || "3".equals(this.info.nav_type) || "4".equals(this.info.nav_type) || "5".equals(this.info.nav_type) || "6".equals(this.info.nav_type))) {
                // The position is read at click time, so the tag matches where the row sits now
                // rather than where it was bound.
                String floor = this.binder.buildFloorTag(this.info, this.holder.getLayoutPosition());
                UrlDispatcher.getInstance().route(this.binder.context, this.info.link_detail_url).setFromFloor(floor).setTrackFloor(floor).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
