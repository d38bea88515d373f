package com.dangdang.buy2.shop.viewholder;

import com.dangdang.helper.CountDownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Countdown listener for PhoneSecKillVH. Days are passed in but only hours, minutes and seconds
 * are shown.
 */
public final class SecKillCallback implements CountDownHelper.CountDownListener {
	public static ChangeQuickRedirect patchRedirect;

	final PhoneSecKillVH holder;

    @Override
    public final void onTick(long day, long hour, long minute, long second) {
        if (!PatchProxy.proxy(new Object[]{Long.valueOf(day), Long.valueOf(hour), Long.valueOf(minute), Long.valueOf(second)}, this,
                patchRedirect, false, 23726, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            // Each value goes through formatCountdownValue before display.
            holder.hourTextView.setText(holder.formatCountdownValue(hour));
            holder.minuteTextView.setText(holder.formatCountdownValue(minute));
            holder.secondTextView.setText(holder.formatCountdownValue(second));
        }
    }

	@Override
	public final void onFinish() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23727,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		holder.hourTextView.setText("00");
		holder.minuteTextView.setText("00");
		holder.secondTextView.setText("00");
		// The helper is cancelled and this listener is detached from it; a null helper skips both.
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
