/*
 * Receives the book review list loaded by AgileCommunityPresenter.loadFansList and passes its
 * first reviews, with the total count held by the request, to the view unless the presenter has
 * been released.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.BasicOperate.Callback2;
import com.dangdang.request.CommunityBookReviewListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FansListCallback implements Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AgileCommunityPresenter owner;
    final CommunityBookReviewListRequest request;

    FansListCallback(AgileCommunityPresenter owner, CommunityBookReviewListRequest request){
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast comes before the PatchProxy check because the redirect is declared with a List
        // parameter.
        List items = (List) data;
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 7556, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (owner.listener != null) {
            // show at most three reviews
            List reviews = ListUtils.sizeOf(items) > 3 ? items.subList(0, 3) : items;
            // The count comes from the request, not the list, so it can be larger than the number
            // shown.
            owner.listener.showBookReviews(reviews, request.getTotalNum());
        }
    }

    @Override
    public final void onFailure() {
    }
}
