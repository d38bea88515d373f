/*
 * Delivers a BasicOperate result to its Callback2 on the Handler's thread.
 */
package com.dangdang.request;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OperateResultRunnable implements Runnable {

	final MainThreadCallback dispatcher;

	/*
	 * package
	 */
	OperateResultRunnable(MainThreadCallback callback) {
		dispatcher = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32007, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Success needs all three: checkResponse true, a parsed response, and an errorCode of 0. A
		// JSON parse failure, for example, leaves response null, so onFailure runs.
		if (dispatcher.operate.checkResponse() && dispatcher.operate.response != null && dispatcher.operate.response.getErrorCode() == 0) {
			dispatcher.callback.onSuccess(dispatcher.operate.response.getData());
		} else {
			DebugLog.error("BasicOperate", "-----------request-failure------------");
			dispatcher.callback.onFailure();
		}
	}

	public static ChangeQuickRedirect changeQuickRedirect;

}
