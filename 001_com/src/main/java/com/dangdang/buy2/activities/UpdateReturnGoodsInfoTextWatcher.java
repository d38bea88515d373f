/*
 * Copies the trimmed text of the mobile field into activity.mobileNumber after each edit, but only
 * once mobileChanged is set. Text set while that flag is false leaves mobileNumber untouched.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UpdateReturnGoodsInfoTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final UpdateReturnGoodsInfoActivity activity;

	UpdateReturnGoodsInfoTextWatcher(UpdateReturnGoodsInfoActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		if (PatchProxy.proxy(new Object[] { editable }, this,
				this.changeQuickRedirect, false, 5667, new Class[] { Editable.class },
				Void.TYPE).isSupported) {
			return;
		}
		// For example, " 139 " typed with mobileChanged true stores "139"; without the flag, the
		// earlier number is kept.
		if (this.activity.mobileChanged) {
			this.activity.mobileNumber = editable.toString().trim();
		}
	}

	/**
	 * Only afterTextChanged acts; this and onTextChanged are empty.
	 */
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}
}
