/*
 * Finish listener for the envelope popup view: when the view reports it is done, finishRain runs
 * on the activity first and exitWithCoupon second, the same exit call the full-screen click uses.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.buy2.redenvelope.view.RedEnvelopeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弹窗关闭事件
 */
public final class CloseListener implements RedEnvelopeView.FinishListener {

    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeRainActivity activity;

    CloseListener(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18742, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        RedEnvelopeRainActivity.finishRain(activity);
        activity.exitWithCoupon();
    }
}
