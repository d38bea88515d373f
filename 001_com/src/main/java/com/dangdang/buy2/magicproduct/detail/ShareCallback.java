/*
 * Sets the SharePresenter's shareDone flag when the share request passes checkResponseAndShowMsg;
 * SharePresenter.onHide reads that flag to decide on its notice.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.product.comment.WeiMengShareRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final SharePresenter presenter;
    final WeiMengShareRequest shareRequest;

    ShareCallback(SharePresenter presenter, WeiMengShareRequest request) {
        this.presenter = presenter;
        this.shareRequest = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.shareRequest.checkResponseAndShowMsg()) {
            this.presenter.shareDone = true;
        }
    }
}
