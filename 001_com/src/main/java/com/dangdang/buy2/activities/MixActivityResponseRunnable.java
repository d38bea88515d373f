/*
 * Runnable posted by MixActivityCallback that checks the activity's data request and either sends
 * message 200 to the handler or shows the error layout.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 活动页请求结果处理
 * 
 */
public final class MixActivityResponseRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixActivityCallback owner;

    MixActivityResponseRunnable(MixActivityCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4874,
                new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		// A null dataRequest goes to the error layout, just like a failed check.
		if (owner.activity.dataRequest != null && owner.activity.dataRequest.checkResponseAndShowMsg(owner.activity)) {
			owner.activity.handler.sendEmptyMessage(200);
		}
		else {
			owner.activity.visibleErrorLayout();
		}
	}
}
