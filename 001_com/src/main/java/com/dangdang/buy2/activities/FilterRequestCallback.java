/*
 * Completion callback for the SearchFilterRequest that ProductListMessageHandler starts on first
 * load. It returns work to the activity's delayHandler by posting a FilterRefreshRunnable, which
 * in turn queues message 102.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductListMessageHandler handler;

    FilterRequestCallback(ProductListMessageHandler handler) {
        this.handler = handler;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // Nothing is posted when delayHandler is null, so in that case the category refresh for
        // message 102 never happens.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4208, new Class[0], Void.TYPE).isSupported && this.handler.activity.delayHandler != null) {
            this.handler.activity.delayHandler.post(new FilterRefreshRunnable(this));
        }
    }
}
