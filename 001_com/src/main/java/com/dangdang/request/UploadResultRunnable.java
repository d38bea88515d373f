/*
 * Runs on the Handler's thread after an upload and reports the BasicOperate result to its
 * Callback2, using the same success test as OperateResultRunnable.
 */
package com.dangdang.request;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 上传文件结果信息
 */
public final class UploadResultRunnable implements Runnable {

	final MainThreadUploadCallback dispatcher;

	/*
	 * package
	 */
	UploadResultRunnable(MainThreadUploadCallback callback) {
		dispatcher = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32009, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Any failed check, such as a non-zero errorCode, calls onFailure with no detail;
		// onSuccess receives response.getData().
		if (dispatcher.operate.checkResponse() && dispatcher.operate.response != null && dispatcher.operate.response.getErrorCode() == 0) {
			dispatcher.callback.onSuccess(dispatcher.operate.response.getData());
		} else {
			DebugLog.error("BasicOperate", "-----------requestUpload-failure------------");
			dispatcher.callback.onFailure();
		}
	}

	public static ChangeQuickRedirect changeQuickRedirect;

}
