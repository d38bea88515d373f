/*
 * Drives the flash-sale countdown display of a PhoneSecKillVH from CountdownTimer ticks. It writes
 * hours, minutes and seconds into three text views and zeroes them when the countdown ends.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.helper.CountdownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneSecKillListener implements CountdownTimer.TickListener {
    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    final PhoneSecKillVH secKillVH;

    PhoneSecKillListener(PhoneSecKillVH phoneSecKillVH) {
        this.secKillVH = phoneSecKillVH;
    }

    @Override
    public final void onTimeUpdated(long j, long j2, long j3, long j4) {

        if (PatchProxy.proxy(new Object[]{new Long(j), new Long(j2), new Long(j3), new Long(j4)}, this, patchRedirect, false, 19915, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {

            return;
        }

        // The first tick value is not shown. The other three each go through the holder's
        // twoDigitFormat before display.
        this.secKillVH.hourText.setText(this.secKillVH.twoDigitFormat(j2));
        this.secKillVH.minuteText.setText(this.secKillVH.twoDigitFormat(j3));
        this.secKillVH.secondText.setText(this.secKillVH.twoDigitFormat(j4));
    }

    @Override
    public final void onFinished() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19916, new Class[0], Void.TYPE).isSupported) {

            return;
        }

        // Zeros are written directly rather than taken from a tick, so the final display does not
        // depend on the last tick received.
        this.secKillVH.hourText.setText("00");
        this.secKillVH.minuteText.setText("00");
        this.secKillVH.secondText.setText("00");
        // The timer is cancelled and its listener cleared, so this holder gets no further ticks
        // from it. The null check skips this when the holder has no timer.
        if (this.secKillVH.countDownTimer != null) {
            this.secKillVH.countDownTimer.cancel();
            this.secKillVH.countDownTimer.setListener(null);
        }
    }
}
