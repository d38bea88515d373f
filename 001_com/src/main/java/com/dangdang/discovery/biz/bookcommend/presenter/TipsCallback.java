/*
 * Passes the tips text from the reply to BookCommentPresenter.loadTips on to the view.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import android.text.TextUtils;

import com.dangdang.discovery.biz.bookcommend.request.BookCommentExampleRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipsCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentPresenter presenter;
    final BookCommentExampleRequest request;

    TipsCallback(BookCommentPresenter presenter, BookCommentExampleRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30286, new
                Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.request.checkResponse() && !TextUtils.isEmpty(this.request.data) && this
                .presenter.view != null) {
            // Tips are shown only when the reply checks out, its data is non-empty and the view
            // exists; otherwise nothing is shown, not even an error.
            this.presenter.view.showTips(this.request.data);
        }
    }
}
