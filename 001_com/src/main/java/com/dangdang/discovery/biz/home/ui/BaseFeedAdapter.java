/*
 * Assigns each feed row a view type and a layout for a multi-type list adapter, reserving the
 * numbers below FEED_SIZE for shared feed cards and shifting subclass-defined types above them.
 * getItemViewType asks the subclass for the row's FeedInfo and maps its nav_type and sort strings
 * to a built-in type. When that mapping yields -1, the subclass's own type is offset by FEED_SIZE
 * instead. getLayoutId removes that offset for types it doesn't know, so subclasses see their own
 * numbering again. Each method first calls PatchProxy and returns the dispatched result when it
 * reports itself supported.
 */
package com.dangdang.discovery.biz.home.ui;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseFeedAdapter<T> implements org.byteam.superadapter.IMulItemViewType<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * TYPE_DEFAULT (0) is never returned by getFeedViewType and has no case in getLayoutId, so a
     * view type of 0 reaches the default branch there.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_BOOK_LIST = 3;
    public static final int TYPE_RIGHT_IMG = 4;
    public static final int TYPE_BANNER = 5;
    public static final int TYPE_RECOMMEND = 6;
    public static final int TYPE_COUPON = 7;
    public static final int TYPE_RECOMMEND_LIST = 8;
    public static final int TYPE_BANNER_DANGDANGKINGS = 9;
    public static final int TYPE_GROUP_BUY = 10;

    public static final int TYPE_COMMONITY_TASK = 11;

    /**
     * FEED_SIZE is 12, one past the highest built-in type. It is both the number of reserved types
     * and the offset added to subclass types, so a new built-in type has to go below it and
     * FEED_SIZE has to move with it.
     */
    public static final int FEED_SIZE = TYPE_COMMONITY_TASK + 1;

    /**
     * Subclass hooks are numbered from 0 in the subclass's own scheme. getFeedInfo may return null
     * for rows that are not feed cards, which sends them to getSonItemViewType.
     */
    public abstract int getSonTypeCount();
    public abstract int getSonItemViewType(int position, T item);
    public abstract int getSonLayoutId(int viewType);
    public abstract FeedInfo getFeedInfo(int position, T item);

    @Override
    public int getViewTypeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26824, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 12 reserved slots plus the subclass count, matching the offset applied in
        // getItemViewType.
        return FEED_SIZE + getSonTypeCount();
    }

    @Override
    public int getItemViewType(int position, T item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 26825, new Class[]{Integer.TYPE, Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A built-in type wins whenever the FeedInfo maps to one; otherwise the subclass type is
        // shifted, e.g. subclass type 2 becomes view type 14.
        FeedInfo info = getFeedInfo(position, item);
        int feedViewType = getFeedViewType(position, info);
        if (feedViewType == -1) {
            feedViewType = FEED_SIZE + getSonItemViewType(position, item);
        }
        return feedViewType;
    }

    /**
     * Returns -1 for a null info or for any nav_type/sort pair with no mapping. Matching uses
     * exact string equality, so values such as "01" or " 1" match nothing.
     */
    public int getFeedViewType(int position, FeedInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), info}, this, changeQuickRedirect, false, 26826, new Class[]{Integer.TYPE, FeedInfo.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (info == null) {
            return -1;
        }
        if ("1".equals(info.nav_type)) {
            return TYPE_BOOK;
        }
        if ("2".equals(info.nav_type)) {
            return TYPE_COMMENT;
        }
        if ("3".equals(info.nav_type)) {
            return TYPE_BOOK_LIST;
        }
        // nav_type 4, 5 and 6 share one rule: sort "1" gives the right-image card and sort "2" the
        // banner. Any other sort falls through the later checks and returns -1.
        if ("4".equals(info.nav_type)) {
            if ("1".equals(info.sort)) {
                return TYPE_RIGHT_IMG;
            }
            if ("2".equals(info.sort)) {
                return TYPE_BANNER;
            }
        }
        if ("5".equals(info.nav_type)) {
            if ("1".equals(info.sort)) {
                return TYPE_RIGHT_IMG;
            }
            if ("2".equals(info.sort)) {
                return TYPE_BANNER;
            }
        }
        if ("6".equals(info.nav_type)) {
            if ("1".equals(info.sort)) {
                return TYPE_RIGHT_IMG;
            }
            if ("2".equals(info.sort)) {
                return TYPE_BANNER;
            }
        }
        if ("7".equals(info.nav_type)) {
            return TYPE_RECOMMEND_LIST;
        }
        if ("8".equals(info.nav_type)) {
            return TYPE_RECOMMEND;
        }
        if ("9".equals(info.nav_type)) {
            return TYPE_COUPON;
        }
        if ("10".equals(info.nav_type)) {
            return TYPE_BANNER_DANGDANGKINGS;
        }

        if("11".equals(info.nav_type)){
            return TYPE_GROUP_BUY;
        }
        if("12".equals(info.nav_type)){
            return TYPE_COMMONITY_TASK;
        }

        return -1;
    }

    @Override
    public int getLayoutId(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26827, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Type 11 reuses the right-image layout rather than a layout of its own.
        switch (viewType){
            case TYPE_BOOK:return DiscoveryResources.LayoutRes2.feed_item_book;
            case TYPE_COMMENT:return DiscoveryResources.LayoutRes2.feed_item_comment;
            case TYPE_BOOK_LIST:return DiscoveryResources.LayoutRes2.feed_item_book_list;
            case TYPE_RIGHT_IMG:return DiscoveryResources.LayoutRes2.feed_item_right_img;
            case TYPE_BANNER:return DiscoveryResources.LayoutRes2.feed_item_banner;
            case TYPE_RECOMMEND:return DiscoveryResources.LayoutRes2.feed_item_recommend;
            case TYPE_COUPON:return DiscoveryResources.LayoutRes2.feed_item_coupon;
            case TYPE_RECOMMEND_LIST:return DiscoveryResources.LayoutRes2.feed_item_recommend_list;
            case TYPE_BANNER_DANGDANGKINGS:return DiscoveryResources.LayoutRes2.feed_item_banner_kings;
            case TYPE_GROUP_BUY: return DiscoveryResources.LayoutRes2.feed_item_group_buy;
            case TYPE_COMMONITY_TASK: return DiscoveryResources.LayoutRes2.feed_item_right_img;
            // Everything else, TYPE_DEFAULT included, is treated as a shifted subclass type: view
            // type 14 asks getSonLayoutId(2).
            default:return getSonLayoutId(viewType - FEED_SIZE);
        }
    }
}
