/*
 * Reloads the user page when the request succeeds by calling refreshData, whatever the returned
 * list holds. Errors change nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.DataRequest.DataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CommunityUserRefreshCallback implements DataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;

    CommunityUserRefreshCallback(CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        if (PatchProxy.proxy(new Object[]{(List) obj}, this, changeQuickRedirect, false, 3989,
                new Class[]{List.class}, Void.TYPE).isSupported) return;
        this.activity.refreshData();
    }

    @Override
    public final void onError() {
    }
}
