/*
 * Maps each feed row to a RecyclerView view type and a layout for a multi-type adapter. Built-in
 * feed types 1 to 11 come from the row's FeedInfo nav_type and sort strings; when none matches,
 * the subclass supplies its own type, shifted up by FEED_SIZE so the two ranges never collide.
 * getViewTypeCount, getItemViewType and getLayoutId all depend on that offset, and getLayoutId
 * shifts it back down before asking the subclass for a layout. Each public method first asks
 * PatchProxy and returns the patch's result instead of running its own body when one is supported.
 */
package com.dangdang.business.model;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

/**
 * feed流的itemViewTYpe管理类
 *
 */

public abstract class FeedItemViewType<T> implements IMulItemViewType<T> {
    public static final int TYPE_DEFAULT = 0;           //没有类型的默认种类
    public static final int TYPE_BOOK = 1;             //图书
    public static final int TYPE_COMMENT = 2;         //书评
    public static final int TYPE_BOOK_LIST = 3;       //书单
    public static final int TYPE_RIGHT_IMG = 4;       //右边小图,左边一段文字
    public static final int TYPE_BANNER = 5;         //banner
    public static final int TYPE_RECOMMEND = 6;     //推荐用户
    public static final int TYPE_COUPON = 7;        //二维码券
    public static final int TYPE_RECOMMEND_LIST = 8; //推荐书单
    public static final int TYPE_BANNER_DANGDANGKINGS = 9; //当当读书工会Banner
    public static final int TYPE_GROUP_BUY = 10; //拼团书单模块
    public static final int TYPE_COMMONITY_TASK = 11; //众包任务
    /**
     * Offset added to every subclass type and to the type count; it must stay above the largest
     * built-in constant, so adding a built-in type means raising it too.
     */
    public static final int FEED_SIZE = 12;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 若以后有扩展,请把自定义的写在子类中,请把 Type在子类中递增
     * type种类高于FeedItemViewType.FEED_SIZE的的子类注意一下
     *
     * @return SonTypeCount
     */
    public abstract int getSonTypeCount();

    /**
     * 子类始终返回Type是若以后有扩展,请把自定义的写在子类中,请把Type在子类中递增
     */
    public abstract int getSonItemViewType(int position, T t);

    /**
     * May return null; getFeedViewType answers -1 for null, which hands the row to
     * getSonItemViewType.
     */
    public abstract com.dangdang.business.model.FeedInfo getFeedInfo(int position, T t); //获取到Feed

    @Override
    public int getViewTypeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1842, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: a subclass with 3 types of its own gives 3 + 12 = 15 types in all.
        return getSonTypeCount() + FEED_SIZE;
    }

    @Override
    public int getItemViewType(int position, T t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, t}, this, changeQuickRedirect, false, 1843, new Class[]{Integer.TYPE, Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The built-in mapping is tried first, so a subclass cannot take over a row whose nav_type
        // and sort are recognised here.
        FeedInfo feedInfo = getFeedInfo(position, t);
        int feedViewType = getFeedViewType(position, feedInfo);
        if (feedViewType == -1) {
            // Example: subclass type 1 becomes 13, which getLayoutId later turns back into
            // getSonLayoutId(1).
            return getSonItemViewType(position, t) + FEED_SIZE;
        } else {
            return feedViewType;
        }
    }

    public int getFeedViewType(int position, FeedInfo feedInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, feedInfo}, this, changeQuickRedirect, false, 1844, new Class[]{Integer.TYPE, FeedInfo.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Every unmatched case leaves -1: null input, an unknown nav_type, or nav_type 4 to 6 with
        // a sort other than "1" or "2".
        if (feedInfo == null) return -1;
        int viewType = -1;
        if ("1".equals(feedInfo.nav_type)) {//图书
            viewType = TYPE_BOOK;
        } else if ("2".equals(feedInfo.nav_type)) {//书评
            viewType = TYPE_COMMENT;
        } else if ("3".equals(feedInfo.nav_type)) {//书单
            viewType = TYPE_BOOK_LIST;
        } else if ("4".equals(feedInfo.nav_type)) {
            if ("1".equals(feedInfo.sort)) {//文章文字 +图
                viewType = TYPE_RIGHT_IMG;
            } else if ("2".equals(feedInfo.sort)) {//推荐的banner
                viewType = TYPE_BANNER;
            }
        } else if ("5".equals(feedInfo.nav_type)) {
            if ("1".equals(feedInfo.sort)) {//文章文字 +图
                viewType = TYPE_RIGHT_IMG;
            } else if ("2".equals(feedInfo.sort)) {//推荐的banner
                viewType = TYPE_BANNER;
            }
        } else if ("6".equals(feedInfo.nav_type)) {
            if ("1".equals(feedInfo.sort)) {//文章文字 +图
                viewType = TYPE_RIGHT_IMG;
            } else if ("2".equals(feedInfo.sort)) {//推荐的banner
                viewType = TYPE_BANNER;
            }
        } else if ("8".equals(feedInfo.nav_type)) {//推荐用户
            viewType = TYPE_RECOMMEND;
        } else if ("9".equals(feedInfo.nav_type)) {//券
            viewType = TYPE_COUPON;
        } else if ("7".equals(feedInfo.nav_type)) {//推荐书单
            viewType = TYPE_RECOMMEND_LIST;
        } else if ("10".equals(feedInfo.nav_type)) {//DANGDANGKINGS
            viewType = TYPE_BANNER_DANGDANGKINGS;
        } else if ("11".equals(feedInfo.nav_type)) {//拼团书单模块
            viewType = TYPE_GROUP_BUY;
        } else if ("12".equals(feedInfo.nav_type)) {//众包任务
            viewType = TYPE_COMMONITY_TASK;
        }
        return viewType;
    }

    @Override
    public int getLayoutId(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1845, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int ltId;
        // The argument is a view type as returned by getItemViewType, not an adapter position,
        // whatever its name suggests.
        switch (position) {
            case TYPE_BOOK://图书
                ltId = R.layout.item_feed_sub_book;
                break;
            case TYPE_COMMENT://书评
                ltId = R.layout.item_feed_sub_comment;
                break;
            case TYPE_BOOK_LIST://书单
                ltId = R.layout.item_feed_sub_book_list;
                break;
            case TYPE_RIGHT_IMG://右边小图,左边一段文字
                ltId = R.layout.item_feed_sub_popular;
                break;
            case TYPE_BANNER://头部banner
                ltId = R.layout.item_feed_sub_popular_banner;
                break;
            case TYPE_RECOMMEND://推荐的
                ltId = R.layout.item_feed_sub_recommend;
                break;
            case TYPE_COUPON://二维码券
                ltId = R.layout.item_feed_sub_coupon_list;
                break;
            case TYPE_RECOMMEND_LIST://推荐书单
                ltId = R.layout.item_feed_sub_recommend_horizontal;
                break;
            case TYPE_BANNER_DANGDANGKINGS://DANGDANGKINGS的BANNER
               ltId = R.layout.item_feed_sub_banner;
                break;
            case TYPE_GROUP_BUY://拼团书单模块
                ltId = R.layout.item_feed_main_group_buy;
                break;
            // TYPE_COMMONITY_TASK reuses the layout of TYPE_RIGHT_IMG.
            case TYPE_COMMONITY_TASK:
                ltId = R.layout.item_feed_sub_popular;
                break;
            // Any type without a case, TYPE_DEFAULT (0) included, lands here; FEED_SIZE is
            // subtracted so the subclass sees its own numbering, e.g. 13 becomes 1.
            default:
                ltId = getSonLayoutId(position - FEED_SIZE);
                break;
        }
        return ltId;
    }

    /**
     * Receives the subclass's own type number, already reduced by FEED_SIZE.
     */
    public abstract int getSonLayoutId(int position);


}
