/*
 * Opens the detail page of a tapped feed item. It reads the item from the activity's adapter and
 * hands its link_detail_url to the URL dispatcher with the activity's context.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 点击Item事件
 */
public final class FeedItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final HotPromotionActivity activity;

    FeedItemClickListener(HotPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{view, viewType, adapterPosition}, this, changeQuickRedirect, false, 25886, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // This check keeps getItem in range. With 5 items, positions 0 to 4 pass, while -1 or 5 is
        // ignored with no navigation.
        if (adapterPosition >= 0 && adapterPosition < activity.adapter.getCount()) {
            FeedInfo feedInfo = (FeedInfo) activity.adapter.getItem(adapterPosition);
            String link_detail_url = feedInfo.link_detail_url;

            // The URL is passed as stored. Whatever the dispatcher does with an empty or null link
            // happens inside route.
            UrlDispatcher.getInstance().route(activity.mContext, link_detail_url).dispatch();
        }
    }
}
