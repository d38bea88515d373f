/*
 * Drives the seckill countdown display of PhoneSecKillVH. Each tick writes formatted hours,
 * minutes and seconds into the holder's three text views, and the finish callback pins them to
 * "00" and stops the holder's helper.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.helper.CountDownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecKillCallback implements CountDownHelper.CountDownListener {
	public static ChangeQuickRedirect patchRedirect;

	final PhoneSecKillVH holder;

    @Override
    public final void onTick(long day, long hour, long minute, long second) {
        // The day count is passed to the patch check but never displayed.
        if (!PatchProxy.proxy(new Object[]{Long.valueOf(day), Long.valueOf(hour), Long.valueOf(minute), Long.valueOf(second)}, this,
                patchRedirect, false, 23726, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            // Each value goes through formatTime before display.
            holder.hourText.setText(holder.formatTime(hour));
            holder.minuteText.setText(holder.formatTime(minute));
            holder.secondText.setText(holder.formatTime(second));
        }
    }

	@Override
	public final void onFinish() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23727,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		holder.hourText.setText("00");
		holder.minuteText.setText("00");
		holder.secondText.setText("00");
		// A null helper is skipped. Otherwise it is cancelled and its listener set to null, which
		// detaches this callback from it.
		if (holder.countDownHelper != null) {
			holder.countDownHelper.cancel();
			holder.countDownHelper.setListener(null);
		}
	}

	SecKillCallback(PhoneSecKillVH phoneSecKillVH) {
		super();
		holder = phoneSecKillVH;
	}
}
