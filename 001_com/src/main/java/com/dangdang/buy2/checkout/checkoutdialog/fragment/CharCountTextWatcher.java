/*
 * Text watcher that keeps the edit-card fragment's character counter in step with the input,
 * written as a count over a fixed total of 126. Only onTextChanged does any work; the before and
 * after hooks are empty.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CharCountTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This fragment's charCountView is rewritten on every change, so the view must exist before
	 * any text is entered.
	 */
	final CheckoutEditCardFragment editCardFragment;

	CharCountTextWatcher(CheckoutEditCardFragment fragment) {
		this.editCardFragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 9660, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Empty input is handled on its own branch and shows "0/126".
		if (s.length() == 0) {
			this.editCardFragment.charCountView.setText(s.length() + "/126");
			return;
		}
		this.editCardFragment.charCountView.setText((s.length() - 1) + "/126");
	}

}
