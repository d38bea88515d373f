/*
 * Trigger callback whose onTrigger does nothing; PayWebViewClient registers it under the
 * activity's finish flag before leaving the page.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.buy2.listener.TriggerCallback;

public final class NoOpCallback implements TriggerCallback {
	final PayWebViewClient  webClient;

	NoOpCallback(final PayWebViewClient  webClient) {
		this.webClient = webClient;
	}

	@Override
	public final void onTrigger() {
	}
}
