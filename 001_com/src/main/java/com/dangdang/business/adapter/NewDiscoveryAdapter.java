/*
 * Feed adapter for the discovery page, with the layout provider supplied by the caller. Each bind
 * logs a one-time exposure event for the FeedInfo. It then passes the view type, holder and item
 * to a FeedItemBinder created in the constructor with this adapter.
 */
package com.dangdang.business.adapter;

import android.content.Context;

import com.dangdang.business.feed.FeedItemBinder;
import com.dangdang.business.feed.FeedItemListener;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class NewDiscoveryAdapter extends SuperAdapter {

    public static ChangeQuickRedirect changeRedirect;
    private FeedItemListener presenter;

    public interface DiscoveryItemListener {
    }

    public interface DiscoveryHeaderListener {
    }

    public NewDiscoveryAdapter(Context context, IMulItemViewType<FeedInfo> layoutProvider) {
        super(context, null, layoutProvider);
        presenter = new FeedItemBinder(context, this);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int position, Object data) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;

        if (PatchProxy.proxy(new Object[]{holder, viewType, position, data}, this, changeRedirect, false, 1241, new Class[]{SuperViewHolder.class, Integer.TYPE,
                Integer.TYPE, FeedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FeedInfo datum = (FeedInfo)data;
        // hasLog is stored on the data item itself, so the event fires once per item even when its
        // row is bound again after scrolling.
        if (!datum.hasLog) {
            datum.hasLog = true;
            // For nav_name "书", position 0 and article_id 88, the content is
            // "floor=书-1#feedid=88"; the position is logged 1-based.
            String content = "floor=" + datum.nav_name + "-" + (position + 1) + "#" + "feedid=" + datum.article_id;
            AppLogger.logEvent(getContext(),
                    1912,
                    6403,
                    datum.link_detail_url,
                    "",
                    0,
                    content);
        }
        presenter.onItemClick(viewType, holder, datum);
    }
}
