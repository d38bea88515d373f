/*
 * Runnable that closes the activity's loading dialog if it is still on screen.
 */
package com.dangdang.buy2.base;

final class DismissLoadingRunnable implements Runnable {
	final NormalActivity activity;

	DismissLoadingRunnable(NormalActivity normalacitivty) {
		activity = normalacitivty;
	}

	@Override
	public final void run() {
		// Each check guards one case: a finishing activity, a dialog never created, or one already
		// hidden.
		if (!activity.isFinishing() && activity.mLoadingDialog != null
				&& activity.mLoadingDialog.isShowing()) {
			activity.mLoadingDialog.dismiss();
		}
	}
}
