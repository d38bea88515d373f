/*
 * Ties a loader, its model and the request that was sent together, so the response goes back to
 * the loader that built the request.
 */
package com.dangdang.buy2.silver.loader;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SilverLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirect;

    final BaseSilverLoader loader;
    final BaseModel model;
    final ApiRequest request;

    SilverLoadCallback(BaseSilverLoader baseSilverLoader, BaseModel baseModel, ApiRequest apiRequest) {
        this.loader = baseSilverLoader;
        this.model = baseModel;
        this.request = apiRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // requested is cleared on every response, passing or not. loaded is set only when
        // checkResponseAndShowMsg passes, and before handleResult runs, so the handler already
        // sees the model marked as loaded.
        this.model.requested = false;
        if (this.request.checkResponseAndShowMsg()) {
            this.model.loaded = true;
            this.loader.handleResult(this.request, this.model);
        }
    }
}
