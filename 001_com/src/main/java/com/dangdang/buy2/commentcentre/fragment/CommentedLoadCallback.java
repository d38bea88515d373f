/*
 * Handles completion of one commented-list page request. It first calls
 * CommentedListFragment.markPageLoaded. Then, if the fragment's activity is still alive, it passes
 * the request's commentListInfo to the loader's listener when checkResponse passes, or calls
 * onFailed when it does not.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.commentcentre.request.EvaluatedCommentListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentedLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListLoader loader;
    final EvaluatedCommentListRequest request;

    CommentedLoadCallback(CommentedListLoader loader, EvaluatedCommentListRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11603, new Class[0], Void.TYPE).isSupported) {
            // This runs before the alive check, so it happens even when the result is dropped
            // because the activity has gone.
            CommentedListFragment.markPageLoaded(this.loader.fragment);
            // If the activity is no longer alive, neither onLoaded nor onFailed is called.
            if (this.loader.fragment.isActivityAlive()) {
                if (this.request.checkResponse()) {
                    this.loader.listener.onLoaded(this.request.commentListInfo);
                    return;
                }
                this.loader.listener.onFailed();
            }
        }
    }
}
