/*
 * Binds discovery feed items for a list with several view types. The supplied converter picks each
 * row's view type. onBind logs one exposure event per item and then hands the holder to a
 * FeedItemRenderer created in the constructor. The hasLog flag on each FeedInfo is the state that
 * stops a rebound row from logging again.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.home.feed.FeedItemEventListener;
import com.dangdang.discovery.biz.home.feed.FeedItemRenderer;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 文件描述：发现信息流适配器
 */
public class NewDiscoveryAdapter extends SuperAdapter<FeedInfo> {
    public static ChangeQuickRedirect patchRedirect;
    private FeedItemEventListener feedDelegate;

    public interface ItemCallback {

    }

    public interface ViewCallback {

    }

    public NewDiscoveryAdapter(Context context, org.byteam.superadapter.IMulItemViewType<FeedInfo> converter) {
        super(context, null, converter);
        feedDelegate = new FeedItemRenderer(context, this);
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FeedInfo item) {
        // When a patch handles this call through PatchProxy, it replaces the whole binding,
        // including the logging below.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 26678, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FeedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is stored on the item itself, so scrolling back to a row does not log again,
        // but a new FeedInfo object logs afresh.
        if (!item.hasLog) {
            item.hasLog = true;
            // The floor is one-based: layoutPosition 0 with nav_name X gives "floor=X-1#feedid="
            // followed by the article id.
            String types = "floor=" + item.nav_name + "-" + (layoutPosition + 1) + "#feedid=" + item.article_id;
            DebugLog.logEventDetailed(getContext(), 1912, 6403, item.link_detail_url, "", 0, types);
        }
        feedDelegate.onItemBound(viewType, holder, item);
    }
}
