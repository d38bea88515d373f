/*
 * Key listener for the login page's loading dialog. A first Back press while that dialog is
 * showing finishes the activity and consumes the key. Any other key, a repeated Back, or Back with
 * no showing dialog returns false and is left to the dialog.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LoginDialogKeyListener implements DialogInterface.OnKeyListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LoginH5Activity activity;

	LoginDialogKeyListener(LoginH5Activity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Starts true and stands in for the literal true in the checks below; it is set to false
		// only on the fall-through path.
		boolean handled = true;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(keyCode), event}, this,
				changeQuickRedirect, false, 3703,
				new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		} else {
			// back key pressed while the loading dialog is showing closes the page
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				boolean firstPress;
				// Repeat count 0 marks the first event of a press; holding the key sends counts 1,
				// 2 and so on, which do not close the page.
				if (event.getRepeatCount() == 0) {
					firstPress = handled;
				} else {
					firstPress = false;
				}

				boolean hasDialog;
				if (this.activity.loadingDialog != null) {
					hasDialog = handled;
				} else {
					hasDialog = false;
				}

				// Example: Back with repeat count 0 and a non-null, showing dialog finishes the
				// activity and returns true; repeat count 2 returns false. The null test runs
				// before isShowing.
				if (firstPress & hasDialog && this.activity.loadingDialog.isShowing()) {
					this.activity.finish();
					return handled;
				}
			}

			handled = false;
			return handled;
		}
	}
}
