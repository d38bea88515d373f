/*
 * Runnable that shows or hides the activity's loading progress.
 */
package com.dangdang.buy2.base;

final class LoadingProgressRunnable implements Runnable {
	final NormalActivity activity;
	/**
	 * Fixed at construction: true shows the progress when run, false dismisses the loading dialog.
	 */
	final boolean show;

	LoadingProgressRunnable(NormalActivity normalacitivty, boolean flag) {
		activity = normalacitivty;
		show = flag;
	}

	@Override
	public final void run() {
		if (show) {
			activity.showLoadingProgress();
		} else {
			activity.dismissLoadingDialog();
		}
	}
}
