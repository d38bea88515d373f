/*
 * Lets the delete key step back from the second code box. While the box holds a digit and
 * codeDigits has exactly two entries, it removes index 1. A delete on the empty box moves focus to
 * the first box.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SecondCodeKeyListener implements View.OnKeyListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	SecondCodeKeyListener(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// Robust hot-patch hook: a patched result, when present, becomes this method's return
		// value.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view, Integer.valueOf(keyCode), event }, this, changeQuickRedirect, false, 3614, new Class[] { View.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Boolean) patchProxyResult.result).booleanValue();
		}

		// This runs for any key event before the box applies it. With two boxes filled, index 1 is
		// the entry for this box.
		if (!TextUtils.isEmpty(activity.digitTwo.getText()) && activity.codeDigits.size() == 2) {
			activity.codeDigits.remove(1);
		}
		// Returning false keeps the event unconsumed, so the box's own deletion still happens on
		// the first press.
		if (keyCode != KeyEvent.KEYCODE_DEL || activity.digitTwo.getText().toString().length() != 0) {
			return false;
		}
		activity.digitOne.setFocusable(true);
		activity.digitOne.setFocusableInTouchMode(true);
		activity.digitOne.requestFocus();
		return false;
	}
}
