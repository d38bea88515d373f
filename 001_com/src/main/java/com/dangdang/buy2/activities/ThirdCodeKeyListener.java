/*
 * Lets the delete key step back from the third code box. While the box holds a digit and
 * codeDigits has exactly three entries, it removes index 2. A delete on the empty box moves focus
 * to the second box.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ThirdCodeKeyListener implements View.OnKeyListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	ThirdCodeKeyListener(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// Robust hot-patch hook: a patched result, when present, becomes this method's return
		// value.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view, Integer.valueOf(keyCode), event }, this, changeQuickRedirect, false, 3615, new Class[] { View.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Boolean) patchProxyResult.result).booleanValue();
		}

		// This runs before the box applies the key. With three boxes filled, index 2 is the entry
		// for this box.
		if (!TextUtils.isEmpty(activity.digitThree.getText()) && activity.codeDigits.size() == 3) {
			activity.codeDigits.remove(2);
		}
		// Returning false keeps the event unconsumed, so deletion still happens; only a later
		// delete on the empty box moves focus.
		if (keyCode != KeyEvent.KEYCODE_DEL || activity.digitThree.getText().toString().length() != 0) {
			return false;
		}
		activity.digitTwo.setFocusable(true);
		activity.digitTwo.setFocusableInTouchMode(true);
		activity.digitTwo.requestFocus();
		return false;
	}
}
