/*
 * Bridges ApiRequest's completion callback to a BasicOperate's Callback2 by posting an
 * OperateResultRunnable, which then reads the operate's response.
 */
package com.dangdang.request;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainThreadCallback implements ApiRequest.RequestCallback2 {

	final BasicOperate operate;
	final BasicOperate.Callback2 callback;

	MainThreadCallback(BasicOperate operation, BasicOperate.Callback2 callback) {
		this.operate = operation;
		this.callback = callback;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32006, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (callback == null)
			return;
		// new Handler() binds to the Looper of the thread calling callBack, so the result runs on
		// that thread's queue.
		new Handler().post(new OperateResultRunnable(this));
	}

	public static ChangeQuickRedirect changeQuickRedirect;

}
