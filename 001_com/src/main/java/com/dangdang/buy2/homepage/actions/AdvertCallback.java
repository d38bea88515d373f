/*
 * Handles the reply to an advert list request. When the response check passes, the request's
 * floors and page info go to the home page view. Otherwise the click handler's action view shows a
 * load error.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.mypage.AdvertListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdvertCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AdvertListRequest request;
    final HomePageView view;
    final CommunityClickHandler clickHandler;

    AdvertCallback(CommunityClickHandler clickHandler, AdvertListRequest request, HomePageView view) {
        this.clickHandler = clickHandler;
        this.request = request;
        this.view = view;
    }

    @Override
    public final void callBack() {
        // The method stops early when the Robust patch proxy reports that patched code has handled
        // the call, or when the click handler is detached, so no view is touched after detach.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12253, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        if (this.request.checkResponse()) {
            this.view.onFloorsLoaded(this.request.getItems(), this.request.getPageInfo());
        } else {
            this.clickHandler.actionView.showLoadError();
        }
    }
}
