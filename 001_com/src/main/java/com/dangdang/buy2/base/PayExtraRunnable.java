/*
 * Runnable that hands the finished request's result, together with the activity, to
 * NormalExtraActivity.access$1500.
 */
package com.dangdang.buy2.base;

final class PayExtraRunnable implements Runnable {
	final PayExtraCallback wrapper;

	PayExtraRunnable(PayExtraCallback payextracallback) {
		wrapper = payextracallback;
	}

	@Override
	public final void run() {
		NormalExtraActivity.access$1500(wrapper.activity, wrapper.payRequest.getResult());
	}
}
