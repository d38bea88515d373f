/*
 * Handles the response of a book-list request for the user page. On a valid response it passes the
 * list and total count to showBookLists, then hands the same list and the activity's adapter to
 * SquareBookLoader. Otherwise it shows a new empty list with a total of zero, so showBookLists
 * runs either way.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.feed.SquareBookLoader;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.praise.BookListRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CommunitySquareListCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;
    final BookListRequest request;

    CommunitySquareListCallback(CommunityUserActivity activity, BookListRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3986, new Class[0], Void.TYPE).isSupported) return;

        if (this.request.checkResponse()) {
            List<SquareModel> list = this.request.getSquareList();
            this.activity.showBookLists(list, this.request.getTotalNum());
            // Loading runs after the list is shown and works on the same list object.
            SquareBookLoader.load(this.activity.mContext, list, this.activity.adapter);
            return;
        }
        this.activity.showBookLists(new ArrayList(), 0);
    }
}
