/*
 * Keeps the send button's enabled state tied to the input text. After each change, the button is
 * enabled when the text is non-empty and disabled when it is empty. The before-change and
 * on-change hooks do nothing.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookTextWatcher implements TextWatcher {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookBuyActivity activity;

	WriteBookTextWatcher(WriteBookBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 6970, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			return;
		}
		// Whitespace counts as text here, since TextUtils.isEmpty only checks for null or zero
		// length.
		if (TextUtils.isEmpty((s.toString()))) {
			activity.sendButton.setEnabled(false);
		} else {
			activity.sendButton.setEnabled(true);
		}
	}
}
