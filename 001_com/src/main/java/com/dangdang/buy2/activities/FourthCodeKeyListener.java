/*
 * Lets the delete key step back from the fourth code box. While the box holds a digit and
 * codeDigits has exactly four entries, it removes index 3. A delete on the now-empty box sends
 * focus to the third box.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FourthCodeKeyListener implements View.OnKeyListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	FourthCodeKeyListener(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// Robust hot-patch hook: a patched result, when present, becomes this method's return
		// value.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view, Integer.valueOf(keyCode), event }, this, changeQuickRedirect, false, 3616, new Class[] { View.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Boolean) patchProxyResult.result).booleanValue();
		}

		// The size check ties index 3 to this box: with boxes one to four filled, the list holds
		// four entries, and the last one is this digit.
		if (!TextUtils.isEmpty(activity.digitFour.getText()) && activity.codeDigits.size() == 4) {
			activity.codeDigits.remove(3);
		}
		// Returning false leaves the event to the box, so the first delete still erases the
		// character; only a later delete reaches the focus move.
		if (keyCode != KeyEvent.KEYCODE_DEL || activity.digitFour.getText().toString().length() != 0) {
			return false;
		}
		activity.digitThree.setFocusable(true);
		activity.digitThree.setFocusableInTouchMode(true);
		activity.digitThree.requestFocus();
		return false;
	}
}
