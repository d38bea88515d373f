/*
 * Keeps the activity's countText label in step with the message field by rewriting it after every
 * edit as the current length over 200, so 37 typed characters show "37/200". Only afterTextChanged
 * does anything. The before and on-change hooks are empty because the length is read from the
 * finished Editable.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageLengthWatcher implements TextWatcher {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityLeaveMessage leaveMessageActivity;

	MessageLengthWatcher(ActivityLeaveMessage activity) {
		this.leaveMessageActivity = activity;
	}

	public final void afterTextChanged(Editable paramAnonymousEditable) {
		if (PatchProxy.proxy(new Object[] { paramAnonymousEditable }, this, redirectPatch, false, 1996, new Class[] { Editable.class }, Void.TYPE).isSupported) { return; }

		this.leaveMessageActivity.countText
				.setText(paramAnonymousEditable.length() + "/200");
	}

	public final void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
	}

	public final void onTextChanged(CharSequence paramAnonymousCharSequence,
			int paramAnonymousInt1, int paramAnonymousInt2,
			int paramAnonymousInt3) {
	}
}
