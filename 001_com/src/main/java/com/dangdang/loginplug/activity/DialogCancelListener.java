/*
 * Cancel listener for WXBindActivity's tip dialog: it dismisses the dialog and, unless
 * suppressBack is set, runs the activity's back handling.
 */
package com.dangdang.loginplug.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 完善资料页面提示弹窗被取消时关闭弹窗
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
	public static ChangeQuickRedirect patchRedirect;
	final WXBindActivity activity;
	/**
	 * When true, the page stays open after a cancel; when false, the cancel goes on to
	 * onBackPressed.
	 */
	final boolean suppressBack;

	DialogCancelListener(WXBindActivity activity, boolean suppressBack) {
		this.activity = activity;
		this.suppressBack = suppressBack;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (PatchProxy.proxy(new Object[] { dialog }, this, patchRedirect,
				false, 31286, new Class[] { DialogInterface.class },
				Void.TYPE).isSupported) {
			return;
		}
		// The dialog is dismissed first, so it is gone before back handling runs.
		dialog.dismiss();
		if (!suppressBack) {
			activity.onBackPressed();
		}
	}
}
