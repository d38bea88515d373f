/*
 * Shows the outcome of a shake request on the handler thread. Error code 0 counts as success and
 * any other code as failure, and both show the response's error message.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkItOffResultTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final SharkItOffCallback parentCallback;

	SharkItOffResultTask(SharkItOffCallback callback) {
		super();
		this.parentCallback = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3218, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		int errCode = parentCallback.response.getErrorCode();
		// The progress dialog is dismissed before either result is shown, on success and failure alike.
		parentCallback.activity.dismissProgressDialog();
		if (errCode == 0) {
			ActivitySharkItOff.showResult(parentCallback.activity, parentCallback.response.getErrorMsg(), true);
			if (parentCallback.activity.handler != null) {
			// On success only, message 3 is queued to the same handler 100 ms later; what it
			// triggers is up to the activity's handler.
			parentCallback.activity.handler.sendEmptyMessageDelayed(3, 100);
			}
		} else {
			ActivitySharkItOff.showResult(parentCallback.activity, parentCallback.response.getErrorMsg(), false);
		}
	}
}
