/*
 * Finishes EditChildInfoActivity after a successful delete, reaching it through the reply callback
 * and the confirm listener that created that callback.
 */
package com.dangdang.discovery.biz;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//删除档案结束时执行的runnabl

/**
 * 删除档案结束时执行的runnabl
 */
public final class FinishDeleteRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final DeleteArchiveResponseCallback parent;

	FinishDeleteRunnable(DeleteArchiveResponseCallback aParent) {
		parent = aParent;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25838, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// RESULT_OK is set before finish() so the screen that started this activity receives it as
		// the result.
		parent.parentListener.activity.setResult(Activity.RESULT_OK);
		parent.parentListener.activity.finish();
	}
}
