/*
 * Runs when the ShareRequest started by MobaSharePresenter.onSelect finishes. It resumes that
 * presenter's share path with the icon URL the request produced.
 */
package com.dangdang.business.share.impl;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class JsonRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MobaSharePresenter presenter;
    final ShareRequest request;

    JsonRequestCallback(MobaSharePresenter presenter, ShareRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1499, new Class[0], Void.TYPE).isSupported) {
            // The flow goes on only when the request produced a share model. loadShareImage(false)
            // does not show loading again, because onSelect already showed it before sending the
            // request.
            if (this.request.shareModel != null) {
                this.presenter.shareData.imageUrl = this.request.getShareIcon();
                this.presenter.loadShareImage(false);
            }

        }
    }
}
