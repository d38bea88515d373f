/*
 * Shows the activity's notReceive view when the soft keyboard opens; closing the keyboard changes
 * nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 展开键盘后显示提示
 */
public final class ShowHintCallback implements KeyboardWatcher.KeyboardListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	ShowHintCallback(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void onKeyboardShown(int offset) {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(offset) }, this, changeQuickRedirect, false, 3607, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		activity.notReceive.setVisibility(View.VISIBLE);
	}

	/**
	 * Hiding the keyboard leaves notReceive visible once it has been shown.
	 */
	@Override
	public final void onKeyboardHidden(int offset) {
	}
}
