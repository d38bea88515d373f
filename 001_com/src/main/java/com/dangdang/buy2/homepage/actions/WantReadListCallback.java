/*
 * Passes the floors and page info of a finished want-to-read list request to the home page view.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.mypage.WantReadListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WantReadListCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageView view;
    final WantReadListRequest request;
    final CommunityClickHandler clickHandler;

    WantReadListCallback(CommunityClickHandler clickHandler, HomePageView view, WantReadListRequest request) {
        this.clickHandler = clickHandler;
        this.view = view;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // The method returns early when a Robust patch handles the call or the click handler is
        // detached. No response check follows, so the view gets whatever the request holds.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12258, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        this.view.onFloorsLoaded(this.request.getItems(), this.request.getPageInfo());
    }
}
