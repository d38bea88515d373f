/*
 * Passes the labels from a CommentLabelRequest to the detail view's showCommentLabels when the
 * response passes checkResponseAndShowMsg; a failed check leaves the view as it was.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentLabelRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OffShelfCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final CommentLabelRequest result;

    OffShelfCallback(MagicProductPresenter presenter, CommentLabelRequest result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (result.checkResponseAndShowMsg()) {
            this.presenter.getDetailView().showCommentLabels(this.result.getLabels());
        }
    }
}
