/*
 * Watches key events in the input dialog's edit text only to write a debug log line, and returns
 * false so each key still reaches the field's normal handling.
 */
package com.dangdang.live.dialog;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InputKeyListener implements View.OnKeyListener {

	
	
	public static ChangeQuickRedirect patchRedirect;
	final InputDialog dialog;

	InputKeyListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		PatchProxyResult result = PatchProxy
				.proxy(new Object[] { v, keyCode, event}, this, patchRedirect, false, 35244, new Class[] { View.class, int.class, KeyEvent.class }, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		
		// KeyEvent.getCharacters() is set only for ACTION_MULTIPLE events that carry text, so most
		// logged values are null.
		Log.d("My test", "onKey " + event.getCharacters());
		return false;
	}
}
