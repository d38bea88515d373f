/*
 * A DoneCallback that keeps the PayWebViewClient passed to its constructor in client.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.buy2.callback.DoneCallback;

/**
 * 支付网页退出回调
 */

final class WebExitCallback implements DoneCallback {
	final PayWebViewClient client;
	
	WebExitCallback(PayWebViewClient client) {
		this.client = client;
	}

	@Override
	public void onDone() {

	}

}
