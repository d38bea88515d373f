/*
 * Passes the floors and page info of a finished video list request to the home page view.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.mypage.VideoListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoListCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageView view;
    final VideoListRequest request;
    final CommunityClickHandler clickHandler;

    VideoListCallback(CommunityClickHandler clickHandler, HomePageView view, VideoListRequest request) {
        this.clickHandler = clickHandler;
        this.view = view;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // The method returns early when a Robust patch handles the call or the click handler is
        // detached. No response check follows, so a failed request still reaches onFloorsLoaded.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12257, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        this.view.onFloorsLoaded(this.request.getItems(), this.request.getPageInfo());
    }
}
