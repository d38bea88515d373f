package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ReverseActionRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * After a reverse action request succeeds, handles the refresh with the activity's refreshParams.
 * A failed response does nothing.
 */
public final class SaleSupportRefreshCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final ReverseActionRequest loader;

    SaleSupportRefreshCallback(RXProductSaleSupportActivity activity, ReverseActionRequest loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6261, new Class[0], Void.TYPE).isSupported)
            return;
        // refreshParams is read at callback time, not when the request was made.
        if (this.loader.checkResponse())
            RXProductSaleSupportActivity.handleRefreshResult(this.activity, this.activity.refreshParams);
    }
}
