/*
 * Hides the share guide text six seconds after the timer is started, with 1000 ms ticks that do
 * nothing. Only onFinish acts, and nothing happens until the owner calls start().
 */
package com.dangdang.buy2.magicproduct.main;

import android.os.CountDownTimer;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AutoHideCountDownTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;

    AutoHideCountDownTimer(MagicProductActivity magicProductActivity) {
        // A 6000 ms total with 1000 ms ticks; since onTick is empty, only the total matters.
        super(6000, 1000);
        this.activity = magicProductActivity;
    }

    @Override
    public final void onFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15998, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.setVisibility(this.activity.shareGuideText, 8);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
