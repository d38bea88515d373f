/*
 * Receives the BindResultRequest response for BindWXResultActivity. When the response passes its
 * check, it replaces the adapter's contents with the returned bind results.
 */
package com.dangdang.verify.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXResultCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final BindWXResultActivity activity;

    BindWXResultCallback(BindWXResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, BindWXResultCallback.patchRedirect, false, 39316,
                new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // On a failed check the list is left as it was, which on first load means empty.
        if (activity.request.checkResponse()) {
            activity.adapter.clear();
            activity.adapter.addAll(activity.request.bindResults);
        }
    }
}
