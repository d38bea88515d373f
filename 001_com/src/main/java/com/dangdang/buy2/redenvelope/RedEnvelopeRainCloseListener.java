/*
 * When RedEnvelopeView reports that it has finished, the activity first sends its log message and
 * then closes with its coupon.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.buy2.redenvelope.view.RedEnvelopeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeRainCloseListener implements RedEnvelopeView.FinishListener {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainActivity activity;

    RedEnvelopeRainCloseListener(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // A hot patch that runs instead of this method skips both calls.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.startLogMsg();
        activity.finishWithCoupon();
    }
}
