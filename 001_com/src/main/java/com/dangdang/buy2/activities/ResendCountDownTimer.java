/*
 * Counts down two minutes before a new code can be requested. Every second it writes the remaining
 * whole seconds into the activity's countDown label. On finish, it restores the plain resend text
 * in another color.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResendCountDownTimer extends CountDownTimer {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	ResendCountDownTimer(InputVerificationCodeActivity inputVerificationCodeActivity) {
		// 120000 ms in total with a tick every 1000 ms.
		super(120000L, 1000L);
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void onTick(long l) {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[] { Long.valueOf(l) }, this, changeQuickRedirect, false, 3621, new Class[] { Long.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		// Integer division drops the fraction, e.g. l = 119999 shows 119s and l = 999 shows 0s.
		activity.countDown.setText("重新发送" + l / 1000L + "s");
		activity.countDown.setTextColor(Color.parseColor("#A0A0A0"));
	}

	@Override
	public final void onFinish() {
		// Robust hot-patch hook for the finish step.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3622, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.countDown.setText("重新发送");
		activity.countDown.setTextColor(Color.parseColor("#FF463C"));
	}
}
