/*
 * Receives the reply to one ToBeEvaluatedRequest sent by ToCommentPageLoader. It first calls
 * ToCommentListFragment.access$11100 on the loader's fragment. Only if the activity is still alive
 * does it pass the request's pagedResult, or a failure, to the loader's listener.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToCommentPageCallback implements ApiRequest.RequestCallback2 {
    final ToCommentPageLoader loader;
    final ToBeEvaluatedRequest request;

    ToCommentPageCallback(ToCommentPageLoader loader, ToBeEvaluatedRequest request) {
        this.loader = loader;
        this.request = request;
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 9765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This runs before the liveness check, so it happens even when the result is then
        // discarded.
        ToCommentListFragment.access$11100(this.loader.fragment);

        if (!this.loader.fragment.isActivityAlive()) {
            return;
        }

        // checkResponse chooses the branch, so while the activity is alive each reply ends in
        // exactly one of onDataLoaded or onLoadFailed.
        if (this.request.checkResponse()) {
            this.loader.listener.onDataLoaded(this.request.pagedResult);
        } else {
            this.loader.listener.onLoadFailed();
        }

    }
}
