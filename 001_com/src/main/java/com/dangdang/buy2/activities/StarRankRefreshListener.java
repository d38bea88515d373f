/*
 * Pull-to-refresh handler for StarRankActivity: a swipe reloads the ranking from page one with the
 * loading indicator, but only while the activity's canRefresh flag is set; otherwise no request
 * starts.
 */
package com.dangdang.buy2.activities;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StarRankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    final StarRankActivity activity;

    StarRankRefreshListener(StarRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.canRefresh) {
            activity.loadRankPage(true);
        }
    }
}
