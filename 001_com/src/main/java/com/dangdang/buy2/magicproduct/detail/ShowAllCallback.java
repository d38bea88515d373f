/*
 * Tells the detail view that everything has loaded by calling onAllLoaded, unless the presenter is
 * destroyed. It reads no data from any request.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.request.ApiRequest;

public final class ShowAllCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;

    ShowAllCallback(MagicProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.presenter.isDestroyed()) {
            this.presenter.getDetailView().onAllLoaded();
        }
    }
}
