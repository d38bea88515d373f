/*
 * Ties an UploadReverseImgsRequest to the after-sale activity. When the request reports back, its
 * response is checked, and only a valid response leads to the static submit call, so a failed
 * upload sends nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.UploadReverseImgsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Same handling as SaleSupportRefreshCallback: only a successful response triggers
 * requestSubmitApply with the current guid.
 */
public final class SaleSupportReloadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final UploadReverseImgsRequest loader;

    SaleSupportReloadCallback(RXProductSaleSupportActivity activity, UploadReverseImgsRequest loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, the response check and the submit are
        // both skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6262, new Class[0], Void.TYPE).isSupported)
            return;
        // guid is read from the activity when the callback runs, not when the upload was started.
        if (this.loader.checkResponse())
            RXProductSaleSupportActivity.requestSubmitApply(this.activity, this.activity.guid);
    }
}
