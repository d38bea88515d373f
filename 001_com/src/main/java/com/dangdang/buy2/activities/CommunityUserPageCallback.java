/*
 * Binds a page of praise reviews to the user page. A valid response passes the review list and
 * totalNum to bindPraiseList; any other response binds a new empty list with a total of zero.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.BookReviewListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class CommunityUserPageCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;
    final BookReviewListRequest request;

    CommunityUserPageCallback(CommunityUserActivity activity, BookReviewListRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3987, new Class[0], Void.TYPE).isSupported) return;

        if (this.request.checkResponse()) {
            // The total is read from the request's totalNum field after checkResponse succeeds.
            CommunityUserActivity.bindPraiseList(this.activity, this.request.getReviewList(), this.request.totalNum);
            return;
        }
        CommunityUserActivity.bindPraiseList(this.activity, new ArrayList(), 0);
    }
}
