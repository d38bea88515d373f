/*
 * Builds view holders for the new-book ranking feed. getItemType asks each NewBookFeedItemModel
 * for its view type, and create turns that number into a holder with an inflated layout. Types 21
 * and 22 are the numbers RichNewBookFeedModelFactory turns into product and video models, and 23
 * and 24 give load-more and load-error rows. create caches the inflater and parent that inflate
 * reads, so it must run before inflate.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedItemModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookFeedProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookFeedVideoVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookLoadErrorVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookLoadMoreVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 新书榜feed流工厂类
 */

public class RichNewBookFeedFloorFactory extends DefaultVHCallback<NewBookFeedItemModel> implements VHFactory {

    /**
     * Robust patch hook: when a patch is registered for a method, its result replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once from the first context passed to create and reused afterwards.
     */
    private LayoutInflater inflater;
    /**
     * Holds the last non-null parent given to create, so layouts can take their params from it.
     */
    private ViewGroup parent;

    private View inflate(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutId}, this, changeQuickRedirect, false, 31951, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // attachToRoot is false, so the parent only supplies layout params and the view comes
            // back unattached.
            return this.inflater.inflate(layoutId, this.parent, false);
        }
    }

    @Override
    public int getItemType(int position, NewBookFeedItemModel item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, item}, this, changeQuickRedirect, false, 31952, new Class[]{Integer.TYPE, NewBookFeedItemModel.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // There is no null check here, unlike RichDoubleFeedVHFactory, so item must not be
            // null.
            return item.getViewType();
        }
    }

    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31953, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        } else {
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }

            if (parent != null) {
                this.parent = parent;
            }

            switch (viewType) {
                case 21:
                    return new RichNewBookFeedProductVH(context, this.inflate(R.layout.item_rich_new_book_feed_product_view));
                case 22:
                    return new RichNewBookFeedVideoVH(context, this.inflate(R.layout.item_rich_new_book_feed_video_view));
                case 23:
                    return new RichNewBookLoadMoreVH(context, this.inflate(R.layout.item_rich_new_book_load_more));
                case 24:
                    return new RichNewBookLoadErrorVH(context,this.inflate(R.layout.item_rich_new_book_load_error));
                default:
                    // Any other number gets an EmptyVH, so create never returns null unless a
                    // patch does.
                    return new EmptyVH(context);
            }
        }
    }
}
