/*
 * Request callback whose callBack body is empty, so a request using it completes without touching
 * the screen.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

public final class ScanLoginNoOpCallback implements ApiRequest.RequestCallback2 {
	final ScanLoginActivity activity;

	ScanLoginNoOpCallback(ScanLoginActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void callBack() {
	}
}
