/*
 * Runs two seconds after SaveBabyInfoCallback sees a successful save, and closes the activity that
 * callback holds.
 */
package com.dangdang.discovery.biz;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//保存宝宝信息后执行的runnable

/**
 * 保存宝宝信息后执行的runnable
 */
public final class FinishSaveRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SaveBabyInfoCallback parent;

	FinishSaveRunnable(SaveBabyInfoCallback aParent) {
		parent = aParent;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25841, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Setting the result first means the caller gets RESULT_OK when the activity finishes.
		parent.activity.setResult(Activity.RESULT_OK);
		parent.activity.finish();
	}
}
