/*
 * Reports a ShareInfoRequest outcome to the presenter's view as one boolean. The call is skipped
 * when no view is attached.
 */
package com.dangdang.buy2.comment;

import com.dangdang.business.share.ShareInfoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentSubmitCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPresenter presenter;
    final ShareInfoRequest request;

    CommentSubmitCallback(CommentPresenter presenter, ShareInfoRequest shareInfoRequest) {
        this.presenter = presenter;
        request = shareInfoRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.view != null) {
            // The value is true only when the response checks and alliance is set. A failed check
            // gives false without reading alliance, because && short-circuits.
            presenter.view.onActionResult(request.checkResponse() && request.alliance);
        }

    }
}
