/*
 * Lets the delete key walk backwards out of the fifth code box. While the box still holds a digit,
 * it drops the fifth entry from the shared codeDigits list. Once the box is empty, a delete moves
 * focus to the fourth box.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FifthCodeKeyListener implements View.OnKeyListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	FifthCodeKeyListener(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// Robust hot-patch hook: a patched result, when present, becomes this method's return
		// value.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view, Integer.valueOf(keyCode), event }, this, changeQuickRedirect, false, 3617, new Class[] { View.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Boolean) patchProxyResult.result).booleanValue();
		}


		// This runs for every key event before the box handles it, whatever the key, so on the
		// first delete the digit is still there. Index 4 is the fifth digit only while the list
		// holds exactly one entry per filled box.
		if (!TextUtils.isEmpty(activity.digitFive.getText()) && activity.codeDigits.size() == 5) {
			activity.codeDigits.remove(4);
		}
		// Returning false leaves the event unconsumed, so the box still deletes its own character.
		if (keyCode != KeyEvent.KEYCODE_DEL || activity.digitFive.getText().toString().length() != 0) {
			return false;
		}
		// Reached only by a delete on an empty box, for example the second press after the digit
		// has gone.
		activity.digitFour.setFocusable(true);
		activity.digitFour.setFocusableInTouchMode(true);
		activity.digitFour.requestFocus();
		return false;
	}
}
