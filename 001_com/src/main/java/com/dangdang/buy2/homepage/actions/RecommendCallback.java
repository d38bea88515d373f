/*
 * Passes the floors and page info of a finished recommendation request to the home page view.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.mypage.RecommendRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageView view;
    final RecommendRequest request;
    final CommunityClickHandler clickHandler;

    RecommendCallback(CommunityClickHandler clickHandler, HomePageView view, RecommendRequest request) {
        this.clickHandler = clickHandler;
        this.view = view;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // Delivery is skipped only when a Robust patch handles the call or the click handler is
        // detached. There is no response check, so the view gets whatever the request holds.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12256, new Class[0], Void.TYPE).isSupported && !this.clickHandler.isDetached()) {
            this.view.onFloorsLoaded(this.request.getItems(), this.request.getPageInfo());
        }
    }
}
