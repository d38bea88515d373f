/*
 * Handles the reply to one EvaluatedCommentsRequest sent by a CommentedPageLoader. It first calls
 * CommentedListFragment.access$11700 on the loader's fragment. If the activity is gone, the result
 * is dropped. Otherwise the request's comments, or a failure, go to the loader's listener.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.commentcentre.request.EvaluatedCommentsRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentedPageCallback implements ApiRequest.RequestCallback2 {
    final CommentedPageLoader loader;
    final EvaluatedCommentsRequest request;

    CommentedPageCallback(CommentedPageLoader loader, EvaluatedCommentsRequest request) {
        this.loader = loader;
        this.request = request;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void callBack() {
        // When the Robust patch proxy reports the call as supported, a patch has handled it and
        // the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9748, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommentedListFragment.access$11700(this.loader.fragment);
        // A dead activity stops here, so neither listener method runs, but the access$11700 call
        // above has already happened.
        if (!this.loader.fragment.isActivityAlive()) {
            return;
        }
        // checkResponse picks the branch, so while the activity is alive each reply ends in
        // exactly one of onDataLoaded or onLoadFailed.
        if (this.request.checkResponse()) {
            this.loader.listener.onDataLoaded(this.request.comments);
        } else {
            this.loader.listener.onLoadFailed();
        }
    }
}
