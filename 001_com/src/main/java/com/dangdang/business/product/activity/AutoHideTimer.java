/*
 * Counts down 6000 ms with 1000 ms ticks and, when it finishes, hides the page's share guide text.
 */
package com.dangdang.business.product.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AutoHideTimer extends CountDownTimer {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;

	AutoHideTimer(MagicProductActivity activity) {
		// Only the finish has an effect, because onTick is empty, so the guide stays up for the
		// full 6000 ms unless something else hides it first.
		super(6000L, 1000L);
		this.activity = activity;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}

	@Override
	public final void onFinish() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2075, new Class[0], Void.TYPE).isSupported) {
			ViewUtils.setViewVisibility(this.activity.shareGuideText, View.GONE);
		}
	}
}
