/*
 * Reacts to the end of BangActivity's ranking request by posting a BangResponseRunnable to the
 * activity's handler. The response check and any error display then run in that handler's message
 * queue instead of inside the request callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BangActivity activity;

    BangResponseCallback(BangActivity bangActivity) {
        this.activity = bangActivity;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3368, new Class[0], Void.TYPE).isSupported) {
            this.activity.handler.post(new BangResponseRunnable(this));
        }
    }
}
