/*
 * Runs two seconds after UpdateBabyInfoCallback sees a successful update, and closes the activity
 * that callback holds.
 */
package com.dangdang.discovery.biz;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//修改宝宝信息结束时的runnable

/**
 * 修改宝宝信息结束时的runnable
 */
public final class FinishUpdateRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final UpdateBabyInfoCallback parent;

	FinishUpdateRunnable(UpdateBabyInfoCallback aParent) {
		parent = aParent;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25843, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Setting the result first means the caller gets RESULT_OK when the activity finishes.
		parent.activity.setResult(Activity.RESULT_OK);
		parent.activity.finish();
	}
}
