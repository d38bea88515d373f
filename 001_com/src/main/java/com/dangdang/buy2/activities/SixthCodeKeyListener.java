/*
 * Lets the delete key step back from the sixth code box. While the box holds a digit and
 * codeDigits has exactly six entries, it removes index 5. A delete on the empty box moves focus to
 * the fifth box.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SixthCodeKeyListener implements View.OnKeyListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	SixthCodeKeyListener(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// Robust hot-patch hook: a patched result, when present, becomes this method's return
		// value.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view, Integer.valueOf(keyCode), event }, this, changeQuickRedirect, false, 3619, new Class[] { View.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Boolean) patchProxyResult.result).booleanValue();
		}

		// This runs for any key event before the box applies it. Six entries means every box is
		// filled, so index 5 belongs to this box.
		if (!TextUtils.isEmpty(activity.digitSix.getText()) && activity.codeDigits.size() == 6) {
			activity.codeDigits.remove(5);
		}
		// Returning false leaves the event unconsumed, so the box still erases its own character.
		if (keyCode != KeyEvent.KEYCODE_DEL || activity.digitSix.getText().toString().length() != 0) {
			return false;
		}
		activity.digitFive.setFocusable(true);
        activity.digitFive.setFocusableInTouchMode(true);
        activity.digitFive.requestFocus();
		return false;
	}
}
