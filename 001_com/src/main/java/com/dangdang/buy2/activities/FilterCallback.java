/*
 * Request callback that starts FilterActivity's filter request again, using the activity's
 * categoryKey.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final FilterActivity activity;

    FilterCallback(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // If a Robust patch redirect handles this call, the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // categoryKey is read when the callback fires, not when it is built, so a key changed in
        // between is the one sent.
        FilterActivity.startFilterRequest(this.activity, this.activity.categoryKey);
    }
}
