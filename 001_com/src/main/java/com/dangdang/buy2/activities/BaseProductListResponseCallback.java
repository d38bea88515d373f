/*
 * Runs when the product-list request completes and posts a BaseProductListSecTask to the
 * activity's eventHandler, so the follow-up work happens on that handler's queue.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseProductListResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final BaseProductListActivity activity;

    /**
     * The tab index captured when the request was made, kept so the posted task works on the tab
     * that was requested.
     */
    final int index;

    BaseProductListResponseCallback(BaseProductListActivity baseProductListActivity, int loadTabIndex) {
        this.activity = baseProductListActivity;
        this.index = loadTabIndex;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3398, new Class[0], Void.TYPE).isSupported) {
            // BaseProductListSecTask reads the index from this callback.
            this.activity.eventHandler.post(new BaseProductListSecTask(this));
        }
    }
}
