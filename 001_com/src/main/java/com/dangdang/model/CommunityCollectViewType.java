/*
 * Picks a view type for each FeedInfo and a layout for each type, for use by a BaseFeedAdapter.
 * getItemViewType derives the type from nav_type and, for some nav types, from sort. Anything it
 * cannot place becomes ERROR_TYPE, which getLayoutId maps to the empty_none layout; every other
 * type goes to the base class. Feeds pass through getFeedInfo unchanged, and no son layouts or
 * types are defined.
 */
package com.dangdang.model;

import com.dangdang.buy2.R;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.discovery.biz.home.ui.BaseFeedAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description: 收藏adapter type
 */

public class CommunityCollectViewType extends BaseFeedAdapter<FeedInfo> {
    /**
     * Fallback type for feeds that match no nav_type and sort branch; getLayoutId tests for its
     * value, -1.
     */
    public static final int ERROR_TYPE = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns feed exactly as given; key is ignored.
     */
    @Override
    public FeedInfo getFeedInfo(int key, FeedInfo feed) {
        return feed;
    }

    @Override
    public int getLayoutId(int type) {
        // When PatchProxy reports the call as supported, its result replaces the method body.
        // Otherwise -1 (ERROR_TYPE) selects empty_none, so an unrecognised feed still gets a
        // layout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 31807, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (type == -1) {
            return R.layout.empty_none;
        }
        return super.getLayoutId(type);
    }

    /**
     * The son hooks declare nothing: layout id 0 here, type -1 from getSonItemViewType and a count
     * of 0 from getSonTypeCount.
     */
    @Override
    public int getSonLayoutId(int key) {
        return 0;
    }

    @Override
    public int getItemViewType(int position, FeedInfo feedInfo) {
        // nav_type "1" and "3" map straight to types 1 and 3. nav_type "4", "5" and "6" share one
        // rule: sort "1" gives 4 and sort "2" gives 5. Any other pair, such as nav_type "4" with
        // sort "3", or a null nav_type, ends at ERROR_TYPE. feedInfo itself must be non-null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, feedInfo}, this, changeQuickRedirect, false, 31806, new Class[]{Integer.TYPE, FeedInfo.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if ("1".equals(feedInfo.nav_type)) {
            return 1;
        } else if ("3".equals(feedInfo.nav_type)) {
            return 3;
        } else if ("4".equals(feedInfo.nav_type)) {
            if ("1".equals(feedInfo.sort)) {
                return 4;
            } else if ("2".equals(feedInfo.sort)) {
                return 5;
            }
        } else if ("5".equals(feedInfo.nav_type)) {
            if ("1".equals(feedInfo.sort)) {
                return 4;
            } else if ("2".equals(feedInfo.sort)) {
                return 5;
            }
        } else if ("6".equals(feedInfo.nav_type)) {
            if ("1".equals(feedInfo.sort)) {
                return 4;
            } else if ("2".equals(feedInfo.sort)) {
                return 5;
            }
        }
        return ERROR_TYPE;
    }

    @Override
    public int getSonItemViewType(int position, FeedInfo feedInfo) {
        return -1;
    }

    @Override
    public int getSonTypeCount() {
        return 0;
    }
}
