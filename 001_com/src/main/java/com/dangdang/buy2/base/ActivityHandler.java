/*
 * Handler that holds a reference to its NormalActivity; handleMessage reads the message code and
 * acts on no code.
 */
package com.dangdang.buy2.base;

import android.os.Handler;
import android.os.Message;

final class ActivityHandler extends Handler {
	final NormalActivity activity;

	ActivityHandler(NormalActivity normalacitivty) {
		activity = normalacitivty;
	}

	@Override
	public final void handleMessage(Message message) {
		int i = message.what;
	}
}
