/*
 * Holds the ActivityShakePrize screen and the BindCouponRequest that calls it back. The runnable
 * it posts reads both through this object.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.BindCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards the prize response to handler, so the result is handled on that handler's thread.
 */
public final class ShakePrizeCallback implements ApiRequest2.RequestCallback {
    ShakePrizeCallback(ActivityShakePrize prize, BindCouponRequest response) {
        this.prize = prize;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3186, new Class[0], Void.TYPE).isSupported)
            return;
        // Both the response and prize fields must stay set until the posted runnable runs, because
        // that runnable reads them through this object.
        this.prize.handler.post(new ShakePrizeRunnable(this));
    }

    final ActivityShakePrize prize;
    final BindCouponRequest response;
    public static ChangeQuickRedirect patchRedirect;
}
