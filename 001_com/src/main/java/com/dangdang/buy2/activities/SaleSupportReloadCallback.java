package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ReverseActionRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Same handling as SaleSupportRefreshCallback: only a successful response triggers
 * handleRefreshResult with the current refreshParams.
 */
public final class SaleSupportReloadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final ReverseActionRequest loader;

    SaleSupportReloadCallback(RXProductSaleSupportActivity activity, ReverseActionRequest loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6262, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.loader.checkResponse())
            RXProductSaleSupportActivity.handleRefreshResult(this.activity, this.activity.refreshParams);
    }
}
