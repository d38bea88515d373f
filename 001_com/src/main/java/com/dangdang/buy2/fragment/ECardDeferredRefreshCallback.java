/*
 * Request callback that, when its request completes, posts message 277 to the fragment's handler
 * rather than acting directly, so the follow-up runs wherever that handler dispatches.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardDeferredRefreshCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardDeferredRefreshCallback(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12646, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a null handler, the message is not sent and the callback does nothing.
        if (this.fragment.handler != null) {
            this.fragment.handler.sendEmptyMessage(277);
        }
    }
}
