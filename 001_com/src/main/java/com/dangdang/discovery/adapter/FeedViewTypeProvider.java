/*
 * Chooses one of two row layouts for each feed item in a multi-type adapter: items whose sort
 * equals "2" get type 1 and the feedSortTwoItem layout, all others get type 0 and the default
 * layout. The count, the type and the layout methods have to agree, because types act as indexes
 * from 0 to count minus one.
 */
package com.dangdang.discovery.adapter;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FeedViewTypeProvider implements org.byteam.superadapter.IMulItemViewType {
    public static ChangeQuickRedirect patchRedirect;
    final HotPromotionAdapter adapter;

    /**
	 * 视图类型提供--构造器
	 */
    FeedViewTypeProvider(HotPromotionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getViewTypeCount() {
        // Two because getItemViewType returns only 0 or 1; adding a type means raising this too.
        return 2;
    }

    @Override
    public final int getItemViewType(int position, Object object) {
        // The cast runs before the proxy call, so every item passed here has to be a FeedInfo.
        FeedInfo info = (FeedInfo) object;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, info}, this, patchRedirect, false, 25725, new Class[]{Integer.TYPE, FeedInfo.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The constant comes first so a null sort gives type 0 without throwing, e.g. sort "2"
        // gives 1, "1" or null gives 0.
        if ("2".equals(info.sort)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // Any type other than 1 falls back to the default layout.
        return viewType == 1 ? DiscoveryResources.layoutRes.feedSortTwoItem : DiscoveryResources.layoutRes.feedDefaultItem;
    }
}
