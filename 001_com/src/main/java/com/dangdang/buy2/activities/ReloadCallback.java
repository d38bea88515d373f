/*
 * Request callback that calls the activity tabLoader's onTabLoaded when its request finishes.
 * RefreshCallback has the same body, so both requests end in the same loader step.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReloadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;

    ReloadCallback(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4671, new Class[0], Void.TYPE).isSupported) {
            this.activity.tabLoader.onTabLoaded();
        }
    }
}
