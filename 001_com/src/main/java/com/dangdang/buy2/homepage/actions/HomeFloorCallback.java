/*
 * Passes the floors and page info of a finished home floor request to the home page view.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.mypage.HomeFloorRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeFloorCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageView view;
    final HomeFloorRequest request;
    final CommunityClickHandler clickHandler;

    HomeFloorCallback(CommunityClickHandler clickHandler, HomePageView view, HomeFloorRequest request) {
        this.clickHandler = clickHandler;
        this.view = view;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // Delivery is skipped only when a Robust patch handles the call or the click handler is
        // detached. There is no response check, so the view gets whatever the request holds, even
        // after a failure.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12254, new Class[0], Void.TYPE).isSupported && !this.clickHandler.isDetached()) {
            this.view.onFloorsLoaded(this.request.getItems(), this.request.getPageInfo());
        }
    }
}
