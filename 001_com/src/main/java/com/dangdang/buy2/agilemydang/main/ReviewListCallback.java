/*
 * Completes a user comment request for the homepage presenter by passing the request's reviews and
 * totalNum to the listener's showMoreComments. It stops early when a patch handles the call or
 * when no listener is attached.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.UserCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewListCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AgileMainPresenter presenter;

    final UserCommentRequest model;

    ReviewListCallback(AgileMainPresenter presenter, UserCommentRequest model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6440, new Class[0], void.class).isSupported) {
            return;
        }
        // Without a listener the response is dropped here and nothing else in this callback reacts
        // to it.
        if (presenter.dataListener == null) {
            return;
        }
        // Only a valid response replaces the floor's reviews; on a failure they stay as they were.
        if (model.checkResponse()) {
            presenter.dataListener.showMoreComments(model.getReviews(), model.totalNum);
        }
    }

}
