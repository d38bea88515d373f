/*
 * Receives the book review list for the homepage presenter and forwards at most the first three
 * reviews, with the request's getTotalNum2 value, to the listener's showComments. A failed load
 * does nothing, so the comment floor keeps whatever it already showed.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.request.BasicOperate;
import com.dangdang.request.BookReviewListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TopThreeListCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AgileMainPresenter presenter;

    final BookReviewListRequest model;

    TopThreeListCallback(AgileMainPresenter presenter, BookReviewListRequest model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object object) {
        // The result is cast before the patch check because the patch receives the list as its
        // argument. An object that is not a List would throw here.
        List<CommunityBookReview> list = (List<CommunityBookReview>) object;
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6439, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (presenter.dataListener != null) {
            // For example, ten reviews are cut to the first three, while the total passed beside
            // them comes from the request and not from the trimmed list.
            if (ListUtils.size(list) > 3) {
                list = list.subList(0, 3);
            }
            presenter.dataListener.showComments(list, model.getTotalNum2());
        }
    }

}
