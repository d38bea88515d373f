/*
 * Copies the trimmed text of the mobile field into activity.mobile after each edit, but only once
 * mobileEdited is set. Text set while that flag is false leaves mobile untouched.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateReceiverTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final UpdateReceiverActivity activity;

	UpdateReceiverTextWatcher(UpdateReceiverActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		if (PatchProxy.proxy(new Object[] { editable }, this,
				changeQuickRedirect, false, 5652, new Class[] { Editable.class },
				Void.TYPE).isSupported) {
			return;
		}
		// For example, " 13800 " typed with mobileEdited true stores "13800"; with the flag false,
		// mobile keeps its old value.
		if (this.activity.mobileEdited) {
			this.activity.mobile = editable.toString().trim();
		}
	}

	/**
	 * The before and during hooks are empty; all work happens after the change.
	 */
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}
}
