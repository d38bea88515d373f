/*
 * Fills the navigation tab strip once the navigation request completes. The request's list is
 * stored on the activity; an empty or null list goes to NewDiscoveryActivity.access$14100, and any
 * other list replaces the adapter's items.
 */
package com.dangdang.discovery.biz.home.activity;

import com.dangdang.discovery.biz.home.a.NavigationRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Helper class for navigation display.
 */
public final class FloorDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewDiscoveryActivity activity;

    final NavigationRequest dataSource;

    FloorDataCallback(NewDiscoveryActivity activity, NavigationRequest dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stored even when null or empty, so the activity's navigationInfos always reflects the
        // latest response.
        activity.navigationInfos = dataSource.getNavigations();
        // Both null and an empty list take the same path, so the adapter keeps its previous items
        // in that case.
        if (activity.navigationInfos == null || activity.navigationInfos.isEmpty()) {
            NewDiscoveryActivity.access$14100(activity);
        } else {
            activity.navigationAdapter.replaceAll(activity.navigationInfos);
        }
    }
}
