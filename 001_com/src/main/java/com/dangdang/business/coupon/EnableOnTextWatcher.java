/*
 * Keeps a view enabled only while the watched text is non-empty, checking again after every edit.
 */
package com.dangdang.business.coupon;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** Text watcher to enable input view based on text's empty status */
public final class EnableOnTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect patchRedirect;
	final CouponDialog dialog;
	final TextView inputView;

	EnableOnTextWatcher(CouponDialog dialog, TextView inputView) {
		 this.dialog = dialog;
		 this.inputView = inputView;
	}

	@Override
	 public final void afterTextChanged(Editable s) {
		 if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 1267, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			 return;
		 }
		 // TextUtils.isEmpty is true for null or zero length. Clearing the field disables the
		 // view, and typing one character, even a space, enables it.
		 inputView.setEnabled(!TextUtils.isEmpty(s));
	}

	/**
	 * Only the state after a change matters, so the other two callbacks do nothing.
	 */
	@Override
	 public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	 public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
