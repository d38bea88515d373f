/*
 * Handles the LikeMallProductsRequest reply for ExclusiveMallActivity. After a finishing check it
 * clears the error layout. It then hands the mall entities to showMallTabs on success, or shows
 * the error layout when checkResponse fails.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.LikeMallProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MallDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ExclusiveMallActivity activity;

    final LikeMallProductsRequest request;

    MallDataCallback(ExclusiveMallActivity activity, LikeMallProductsRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 3187, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // A reply that arrives while the activity is finishing is dropped without touching any
        // views.
        if (activity.isFinishing()) {
            return;
        }
        // Cleared before the result is checked, so an earlier error is not left over the new tabs.
        activity.dismissErrorLayout();
        if (request.checkResponse()) {
            ExclusiveMallActivity.showMallTabs(activity, request.getMallEntities());
        } else {
            activity.visibleErrorLayout();
        }
    }
}
