/*
 * Sends the input dialog's text when the soft keyboard reports done, send, or an action id equal
 * to KEYCODE_ENTER, by calling onConfirmButtonClick and consuming the action; any other action
 * returns false and is left to the default handling.
 */
package com.dangdang.live.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {


	public static ChangeQuickRedirect patchRedirect;
	final InputDialog dialog;




	InputEditorActionListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		PatchProxyResult result = PatchProxy
				.proxy(new Object[] { v, actionId, event}, this, patchRedirect, false, 35242, new Class[] { TextView.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Done and send act the same way: both branches send and return true.
		if (actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == KeyEvent.KEYCODE_ENTER) {
			dialog.onConfirmButtonClick();
			return true;
		} else if (actionId == EditorInfo.IME_ACTION_SEND) {
			dialog.onConfirmButtonClick();
			return true;
		}
		return false;
	}
}
