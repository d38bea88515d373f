/*
 * List adapter for feed entries that hands each row to a FeedItemBinder created with this adapter.
 * The row's view type picks the binder call: type 1 goes to onCommentClick, 3 to onLikeClick, 4 to
 * onShareClick and 5 to onItemLongClick, and any other type binds nothing. The view-type resolver
 * is supplied by the caller, and the data list starts as null.
 */
package com.dangdang.adapter;

import android.content.Context;

import com.dangdang.business.feed.FeedItemBinder;
import com.dangdang.business.feed.FeedItemListener;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommunityCollectAdapter extends SuperAdapter<com.dangdang.business.model.FeedInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FeedListener listener;
    private int imageHeight;
    private int imageWidth;
    private FeedItemListener feedRenderer;

    public final void setListener(FeedListener listener) {
        this.listener = listener;
    }

    public interface FeedListener {
    }

    public CommunityCollectAdapter(Context context, IMulItemViewType<com.dangdang.business.model.FeedInfo> multiType) {
        super(context, null, multiType);
        // The usable width is the screen width minus the card padding on both sides, doubled by
        // the shift.
        int totalWidth = StringUtils.getScreenWidth(context) - (context.getResources().getDimensionPixelOffset(R.dimen.feed_card_left_right_padding) << 1);
        this.imageWidth = (totalWidth * 165) / 525;
        this.imageHeight = (totalWidth * 156) / 349;
        // The binder is built once and gets this adapter, so every row bound here goes through the
        // same instance.
        this.feedRenderer = new FeedItemBinder(context, this);
    }

    @Override
    public void onBind(SuperViewHolder holder, int itemViewType, int layoutPosition, FeedInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, itemViewType, layoutPosition, item}, this, changeQuickRedirect, false, 273, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FeedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the listed view types are handled; for any other type the row is left as the
        // recycled view had it.
        if (itemViewType != 1) {
            switch (itemViewType) {
                case 3:
                    this.feedRenderer.onLikeClick(holder, item);
                    return;
                case 4:
                    this.feedRenderer.onShareClick(holder, item);
                    return;
                case 5:
                    this.feedRenderer.onItemLongClick(holder, item);
                    return;
                default:
                    return;
            }
        } else {
            this.feedRenderer.onCommentClick(holder, item);
        }
    }
}
