/*
 * Validates the custom card amount as it is typed. It toggles the clear button, the OK button's
 * color and the tip text, and sets isConfirmed and maxLength for the click listener to use. Only
 * onTextChanged does any work.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.utils.ZeroPrefixChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomCardTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect redirect;
	final CustomCardDialogFragment fragment;

	CustomCardTextWatcher(CustomCardDialogFragment customCardDialogFragment) {
		this.fragment = customCardDialogFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		Object[] objArr = {charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)};
		Class[] clsArr = new Class[4];
		clsArr[0] = CharSequence.class;
		clsArr[1] = Integer.TYPE;
		clsArr[2] = Integer.TYPE;
		clsArr[3] = Integer.TYPE;
		if (!PatchProxy.proxy(objArr, this, redirect, false, 10599, clsArr, Void.TYPE).isSupported) {
			// The clear button is shown for any non-empty text.
			if (TextUtils.isEmpty(charSequence)) {
				this.fragment.clearButton.setVisibility(View.GONE);
			} else {
				this.fragment.clearButton.setVisibility(View.VISIBLE);
			}
			// Clearing the field calls this watcher again with empty text, which hides the clear
			// button and disables OK, so returning here skips the checks on the old text.
			if (ZeroPrefixChecker.isZeroPrefixed(charSequence.toString())) {
				this.fragment.inputEditText.setText("");
				return;
			}
			// Length is checked before parsing, so only strings of at most four characters reach
			// parseInt. For example, 12345 is rejected here.
			if (TextUtils.isEmpty(charSequence) || charSequence.length() > 4) {
				this.fragment.confirmButton.setTextColor(Color.parseColor("#c8c8c8"));
				this.fragment.isConfirmed = false;
				this.fragment.tipText.setVisibility(View.VISIBLE);
			} else if (Integer.parseInt(charSequence.toString()) <= 0 || Integer.parseInt(charSequence.toString()) > 1000) {
				this.fragment.confirmButton.setTextColor(Color.parseColor("#c8c8c8"));
				this.fragment.isConfirmed = false;
				this.fragment.tipText.setVisibility(View.VISIBLE);
			} else {
				// A valid value is stored in maxLength at once; for example, 12 sets 12 and
				// enables OK.
				this.fragment.maxLength = Integer.parseInt(charSequence.toString());
				this.fragment.confirmButton.setTextColor(Color.parseColor("#ed3e3a"));
				this.fragment.isConfirmed = true;
				this.fragment.tipText.setVisibility(View.INVISIBLE);
			}
		}
	}
}
