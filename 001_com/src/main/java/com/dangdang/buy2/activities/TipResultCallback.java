/*
 * Receives completion of a RecoRequest for TipActivity. Unless the activity is finishing, it hands
 * the result to a TipResultRunnable on the UI thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.RecoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipResultCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final RecoRequest result;
	final TipActivity activity;

	TipResultCallback(TipActivity activity, RecoRequest result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
				5626, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Results that arrive while the activity is finishing are dropped without touching its
		// views.
		if (this.activity.isFinishing()) {
			return;
		}
		// The runnable reads result and activity back through this callback's fields.
		this.activity.runOnUiThread(new TipResultRunnable(this));
	}
}
