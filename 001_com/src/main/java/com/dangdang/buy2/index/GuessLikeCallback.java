/*
 * Passes the social message reply to the view as a guess-like list. Nothing is shown when the view
 * is gone, the response check fails or the message is null. None of these cases touches presenter
 * state.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.buy2.index.recommend.SocialMessageRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeCallback implements ApiRequest.RequestCallback2 {

    final SocialMessageRequest request;
    final IndexPresenter presenter;

    GuessLikeCallback(IndexPresenter presenter, SocialMessageRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checked first, so a reply that arrives after the view is detached is dropped without
        // reading the request.
        if (presenter.view == null) {
            return;
        }
        if (request.checkResponse()) {
            ProductList list = request.getMessage();
            if (list != null) {
                presenter.view.showGuessLike(list);
                return;
            }
            return;
        }
        return;
    }
}
