/*
 * Tells the multi-type list adapter which of two row layouts a hot-promotion feed item uses. Items
 * whose sort field is "2" get view type 1 and the banner layout; all others get type 0 and the
 * regular layout.
 */
package com.dangdang.discovery.adapter;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class HotPromotionLayoutProvider implements IMulItemViewType {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The adapter.
     */
    final HotPromotionAdapter adapter;

    HotPromotionLayoutProvider(HotPromotionAdapter hotPromotionAdapter) {
        this.adapter = hotPromotionAdapter;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        FeedInfo feedInfo = (FeedInfo) obj;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), feedInfo}, this, changeQuickRedirect, false, 29987, new Class[]{Integer.TYPE, FeedInfo.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Calling equals on the literal means a null sort gives type 0 rather than an exception.
        // For example, sort "2" gives type 1 and sort "1" gives 0.
        if ("2".equals(feedInfo.sort)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int getLayoutId(int i) {
        // Any type other than 1, including 0, maps to the regular item layout.
        return (i == 1) ? R.layout.item_hot_pro_popular_banner : R.layout.item_hot_pro_popular;
    }

    @Override
    public final int getViewTypeCount() {
        // Must match the two types getItemViewType returns, 0 and 1.
        return 2;
    }
}
