/*
 * Handles the InterestShopRecoRequest reply for DiscoveryGoodshoppActivity. It skips all work once
 * the activity is finishing and clears any error layout. It then passes the shop list to
 * showGoodshoppList, or shows the error layout again if checkResponse fails.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.InterestShopRecoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GoodshoppListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscoveryGoodshoppActivity activity;

    final InterestShopRecoRequest request;

    GoodshoppListCallback(DiscoveryGoodshoppActivity activity,
            InterestShopRecoRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 3178, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // Returning here keeps the reply from touching the views of an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // Cleared first so that an earlier error does not stay over fresh content.
        activity.dismissErrorLayout();
        if (request.checkResponse()) {
            DiscoveryGoodshoppActivity.showGoodshoppList(activity, request.getShopList());
        } else {
            activity.visibleErrorLayout();
        }
    }
}
