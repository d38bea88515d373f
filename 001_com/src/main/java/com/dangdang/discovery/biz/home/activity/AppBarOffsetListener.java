/*
 * Keeps the discovery screen's pendingRequest flag in step with the app bar: it is true only while
 * the bar's vertical offset is exactly 0, and PullRefreshHandler reads that flag before it allows
 * a pull-to-refresh.
 */
package com.dangdang.discovery.biz.home.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listens for vertical offset to enable/disable PullToRefresh.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Static hook passed to each PatchProxy.proxy call here; when the proxy reports isSupported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
  final NewDiscoveryActivity activity;

    AppBarOffsetListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, Integer.valueOf(verticalOffset)}, this, patchRedirect, false, 31058, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any collapse, even one pixel (offset -1), clears the flag, so a pull gesture scrolls the
        // content instead of refreshing.
        this.activity.pendingRequest = verticalOffset == 0;
    }
}
