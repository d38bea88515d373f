package com.dangdang.buy2.base;

final class ToastRunnable implements Runnable {
	final NormalAcitivty activity;
	final CharSequence text;

	ToastRunnable(NormalAcitivty normalacitivty, CharSequence charsequence) {
		activity = normalacitivty;
		text = charsequence;
	}

	@Override
	public final void run() {
		// A null text throws here, when the runnable runs.
		activity.creatToast(text.toString()).show();
	}
}
