/*
 * Intercepts keys on the input dialog fragment's dialog. Back asks the fragment to hide the input
 * and dismiss, and is consumed; Menu is consumed with no action; other keys return false so
 * default handling goes on.
 */
package com.dangdang.live.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InputDialogKeyListener implements DialogInterface.OnKeyListener {

	
	
	public static ChangeQuickRedirect patchRedirect;
	final DDLiveInputDialogFragment fragment;

	InputDialogKeyListener(DDLiveInputDialogFragment f) {
		fragment = f;
	}

	/**
	 * 返回键交给fragment处理并消费，菜单键也被消费
	 * @see android.content.DialogInterface.OnKeyListener#onKey(android.content.DialogInterface,
	 *      int, android.view.KeyEvent)
	 */
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		PatchProxyResult result = PatchProxy
				.proxy(new Object[] {dialog, keyCode, event}, this, patchRedirect, false, 35230, new Class[] { DialogInterface.class, int.class, KeyEvent.class }, boolean.class);
		// When a hot patch is installed, it supplies the boolean result.
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// The key action is not checked, so this branch runs for each Back event the dialog
		// delivers, both down and up.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fragment.hideInputAndDismiss();
			return true;
		}
		return keyCode == KeyEvent.KEYCODE_MENU;
	}

}
