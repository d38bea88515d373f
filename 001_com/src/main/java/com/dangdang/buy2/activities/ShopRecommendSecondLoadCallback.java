/*
 * Completion callback for the GuanGuessResponse recommendation request, with the same rules as
 * ShopRecommendFirstLoadCallback: skip if the activity is finishing, clear the error layout, then
 * replace the adapter's items with the GuanInfo list or show the error layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GuanGuessResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ShopRecommendSecondLoadCallback implements ApiRequest.RequestCallback2 {
    final ShopRecommendActivity activity;
    final GuanGuessResponse response;

    ShopRecommendSecondLoadCallback(ShopRecommendActivity activity, GuanGuessResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5487, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        // The error layout is cleared first so that a successful retry hides an earlier error;
        // both failure branches show it again.
        this.activity.dismissErrorLayout();
        if (this.response.checkResponse()) {
            List<GuanInfo> guanInfos = this.response.getGuanInfos();
            if (guanInfos == null || guanInfos.isEmpty()) {
                this.activity.visibleErrorLayout();
            } else {
                this.activity.adapter.replaceAll(guanInfos);
            }
        } else {
            this.activity.visibleErrorLayout();
        }
    }
}
