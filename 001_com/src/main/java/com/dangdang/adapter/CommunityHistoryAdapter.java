/*
 * List adapter for feed history entries whose data list and view-type resolver are both given by
 * the caller. Every row is passed, together with its view type, to onItemClick of a FeedItemBinder
 * created once in the constructor with this adapter.
 */
package com.dangdang.adapter;

import android.content.Context;

import com.dangdang.business.feed.FeedItemBinder;
import com.dangdang.business.feed.FeedItemListener;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommunityHistoryAdapter extends SuperAdapter<com.dangdang.business.model.FeedInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FeedItemListener feedRenderer;

    public CommunityHistoryAdapter(Context context, List<FeedInfo> itemList, IMulItemViewType<FeedInfo> multiType) {
        super(context, itemList, multiType);
        this.feedRenderer = new FeedItemBinder(context, this);
    }

    @Override
    public void onBind(SuperViewHolder holder, int itemViewType, int layoutPosition, FeedInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, itemViewType, layoutPosition, item}, this, changeQuickRedirect, false, 275, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FeedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // No type check happens here; the binder receives every view type, including ones the
        // resolver may not use.
        this.feedRenderer.onItemClick(itemViewType, holder, item);
    }
}
