/*
 * Ties pull-to-refresh to the app bar position. Refresh is enabled and canRefresh is set while the
 * offset is 0 or above; both are turned off as soon as the offset turns negative.
 */
package com.dangdang.buy2.activities;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StarRankOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    StarRankOffsetListener(StarRankActivity activity) {
        this.activity = activity;
    }

    final StarRankActivity activity;

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, offset}, this, changeQuickRedirect, false, 5534, new Class[]{AppBarLayout.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // An offset of 0 means the bar is fully shown; scrolling it up makes the offset negative,
        // for example -12.
        if (offset >= 0) {
            activity.refreshLayout.setEnabled(true);
            activity.canRefresh = true;
        } else {
            activity.refreshLayout.setEnabled(false);
            activity.canRefresh = false;
        }
    }
}
