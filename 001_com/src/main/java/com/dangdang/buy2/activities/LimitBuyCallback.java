/*
 * Receives completion of a limit-buy page request and posts a LimitBuyRunnable to the activity's
 * handler, so the response is processed on the thread that handler runs on rather than the
 * callback's.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitBuyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int position;
    final NewLimitBuyActivity activity;

    LimitBuyCallback(NewLimitBuyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5194, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        activity.handler.post(new LimitBuyRunnable(this));
    }
}
