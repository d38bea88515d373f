package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.UploadReverseImgsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * After an image upload request succeeds, submits the apply with the activity's guid.
 * A failed response does nothing.
 */
public final class SaleSupportRefreshCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final UploadReverseImgsRequest loader;

    SaleSupportRefreshCallback(RXProductSaleSupportActivity activity, UploadReverseImgsRequest loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6261, new Class[0], Void.TYPE).isSupported)
            return;
        // guid is read at callback time, not when the request was made.
        if (this.loader.checkResponse())
            RXProductSaleSupportActivity.requestSubmitApply(this.activity, this.activity.guid);
    }
}
