/*
 * Applies a finished ExclusiveMallRequest to ExclusiveMallActivity. On a passing check its result
 * goes to ExclusiveMallActivity.access$10900; otherwise the error layout is shown.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ExclusiveMallRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExclusiveMallResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final  ExclusiveMallActivity activity;
    final  ExclusiveMallRequest response;

    ExclusiveMallResponseCallback(ExclusiveMallActivity activity2, ExclusiveMallRequest request) {
        this.activity = activity2;
        this.response = request;
    }

    @Override
    public final void callBack() {
        // Nothing is done when a Robust patch takes the call or the activity is finishing, so the
        // views of a closing screen are not changed.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4297, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        // Clearing the error layout before the check means only a failure leaves it visible.
        this.activity.dismissErrorLayout();
        if (this.response.checkResponse()) {
            ExclusiveMallActivity.access$10900(this.activity, this.response.getResult());
        } else {
            this.activity.visibleErrorLayout();
        }
    }
}
