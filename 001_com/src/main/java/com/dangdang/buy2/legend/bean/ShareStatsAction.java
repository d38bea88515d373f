/*
 * Starts a share with a ShareBuilder over a new, empty ShareInfo, tagged as search or category by
 * the data source. The ShareStatsCallback it registers receives ShareInfo in updateShare and opens
 * the share dialog.
 */
package com.dangdang.buy2.legend.bean;

import android.content.Context;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.helper.ShareHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareStatsAction implements ShareHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void handle(Context context, LegendDataSource item) {
        if (PatchProxy.proxy(new Object[]{context, item}, this, changeQuickRedirect, false, 17324, new Class[]{Context.class, LegendDataSource.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareBuilder builder = new ShareBuilder(new ShareInfo(), context);
        builder.setWatermark(true).setSource(item.isSearch() ? "search" : "category");
        // The listener is set before build, so it is already in place for any callback that build
        // triggers.
        builder.setListener(new ShareStatsCallback(this, item, context));
        builder.build();
    }
}
