/*
 * Receives completion of a BestSellRequest for TipActivity. Unless the activity is finishing, it
 * hands the work to a TipDataRunnable on the UI thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.BestSellRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipDataCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BestSellRequest result;
	final TipActivity activity;

	TipDataCallback(TipActivity activity,
			BestSellRequest result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				5628, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A finishing activity gets no update, so results that arrive after the user leaves are
		// dropped.
		if (this.activity.isFinishing()) {
			return;
		}
		// runOnUiThread runs the runnable at once if already on the UI thread, otherwise it posts
		// it there.
		this.activity.runOnUiThread(new TipDataRunnable(this));
	}
}
