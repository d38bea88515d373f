package com.dangdang.buy2.base;

final class DismissLoadingRunnable implements Runnable {
	final NormalAcitivty activity;

	DismissLoadingRunnable(NormalAcitivty normalacitivty) {
		activity = normalacitivty;
	}

	@Override
	public final void run() {
		// No-op when finishing, never created or already hidden, so repeated calls are harmless.
		if (!activity.isFinishing() && activity.mLoadingDialog != null
				&& activity.mLoadingDialog.isShowing()) {
			activity.mLoadingDialog.dismiss();
		}
	}
}
