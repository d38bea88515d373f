/*
 * Handles key events for the first code box. While digitOne holds a digit and codeDigits has
 * exactly one entry, it removes that entry. A delete on an empty digitOne asks for focus on
 * digitOne itself.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 系统删除键事件 连续删除
 */
public final class FirstCodeKeyListener implements View.OnKeyListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	FirstCodeKeyListener(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		// Robust hot-patch hook: a patched result, when present, becomes this method's return
		// value.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { view, Integer.valueOf(keyCode), event }, this, changeQuickRedirect, false, 3613, new Class[] { View.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Boolean) patchProxyResult.result).booleanValue();
		}

		// This check runs for every key event, whatever the key, and before the box applies the
		// key. On a delete the digit is still present, so the list entry goes first and the
		// character is removed afterwards.
		if (!TextUtils.isEmpty(activity.digitOne.getText().toString()) && activity.codeDigits.size() == 1) {
			activity.codeDigits.remove(0);
		}
		// Returning false keeps the event unconsumed, so the default handling of the key still
		// happens.
		if (keyCode != KeyEvent.KEYCODE_DEL || activity.digitOne.getText().toString().length() != 0) {
			return false;
		}
		activity.digitOne.setFocusable(true);
		activity.digitOne.setFocusableInTouchMode(true);
		activity.digitOne.requestFocus();
		return false;
	}
}
