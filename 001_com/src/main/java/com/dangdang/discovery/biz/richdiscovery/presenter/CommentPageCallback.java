/*
 * Handles a recommended-comments page response: it clears the controller's loading flag, stores
 * the new cards and paging on success, and then calls addExtraItems with the page number it was
 * created for.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.discovery.biz.richdiscovery.request.BookCommentRecommendRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentPageCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CommentController owner;
    final BookCommentRecommendRequest request;
    final String page;

    CommentPageCallback(CommentController owner, BookCommentRecommendRequest bookCommentRecommendRequest, String str) {
        this.owner = owner;
        this.request = bookCommentRecommendRequest;
        this.page = str;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the response is checked, so a failed page does not block later
        // loadNextPage calls.
        owner.loading = false;

        if (request.checkResponse()) {
            owner.extraItems = request.getComments();
            owner.paging = request.getPageInfo();
        }

        // Runs after a failed response too; addExtraItems still does nothing unless comments has
        // been loaded.
        owner.addExtraItems(page);
    }
}
