/*
 * Copies the trimmed text of the location field into activity.detailAddress after each edit, but
 * only once locationEdited is set. Text set while that flag is false leaves detailAddress
 * untouched.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateReceiverSecondTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final UpdateReceiverActivity activity;

	UpdateReceiverSecondTextWatcher(UpdateReceiverActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		if (PatchProxy.proxy(new Object[] { editable }, this,
				changeQuickRedirect, false, 5654, new Class[] { Editable.class },
				Void.TYPE).isSupported) {
			return;
		}
		// For example, typing "  Room 5 " with locationEdited true stores "Room 5".
		if (activity.locationEdited) {
			activity.detailAddress = editable.toString().trim();
		}
	}

	/**
	 * Only the after-change hook does work; this and onTextChanged are empty.
	 */
	public final void beforeTextChanged(CharSequence charSequence,
			int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence charSequence, int start,
			int before, int count) {
	}
}
