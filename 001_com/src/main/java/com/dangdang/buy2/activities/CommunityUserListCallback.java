/*
 * Feeds book review results into the user page through bindUserList. On success it passes the
 * returned list; on error it passes a new empty list. Both paths use the request's current total
 * count, so the total bound on error is whatever the request holds at that moment.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.CommunityBookReviewListRequest;
import com.dangdang.request.DataRequest.DataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CommunityUserListCallback implements DataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;
    final CommunityBookReviewListRequest request;

    CommunityUserListCallback(CommunityUserActivity activity, CommunityBookReviewListRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3984,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            // No context or destroyed check runs here; the list goes straight to bindUserList.
            CommunityUserActivity.bindUserList(this.activity, list, this.request.getTotalNum());
        }
    }

    @Override
    public final void onError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3985, new Class[0], Void.TYPE).isSupported) return;
        CommunityUserActivity.bindUserList(this.activity, new ArrayList(), this.request.getTotalNum());
    }
}
