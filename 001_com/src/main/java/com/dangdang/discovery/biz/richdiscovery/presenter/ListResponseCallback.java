/*
 * Delivers a comment list reply to the detail page. Once the host is confirmed alive, it stores
 * the reply's page info on the host and shows the returned comments.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.CommentListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final CommentListRequest request;
    final PageController owner;

    ListResponseCallback(PageController paramPageController, CommentListRequest paramCommentListRequest) {
        owner = paramPageController;
        request = paramCommentListRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (owner.isHostGone()) {
            return;
        }
        // No error code is checked here; paging params are stored first, then the comments go to
        // the page info for display.
        owner.host.setParams(request.getPageInfo());
        owner.host.getPageInfo().showComments(request.getComments());
    }
}
