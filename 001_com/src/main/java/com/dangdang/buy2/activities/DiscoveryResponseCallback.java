/*
 * Runs once an InterestShopRecoRequest completes and updates DiscoveryGoodshoppActivity from it.
 * The activity creates this callback with the request, and callBack reads that request's outcome.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.InterestShopRecoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Applies a finished InterestShopRecoRequest to its activity: a passing response goes to
 * showGoodshoppList, a failing one shows the error layout.
 */
public final class DiscoveryResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final  DiscoveryGoodshoppActivity activity;
    final  InterestShopRecoRequest response;

    DiscoveryResponseCallback(DiscoveryGoodshoppActivity activity, InterestShopRecoRequest request) {
        this.activity = activity;
        this.response = request;
    }

    @Override
    public final void callBack() {
        // A Robust patch that handles the call, or an activity that is already finishing, ends the
        // call before any view is touched.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4288, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        // The error layout is hidden first, so a success clears any earlier failure and only a
        // failing check shows it again.
        this.activity.dismissErrorLayout();
        if (this.response.checkResponse()) {
            DiscoveryGoodshoppActivity.showGoodshoppList(this.activity, this.response.getShopList());
        } else {
            this.activity.visibleErrorLayout();
        }
    }
}
