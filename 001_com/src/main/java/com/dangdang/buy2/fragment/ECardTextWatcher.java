/*
 * Updates the e-card total area whenever the watched text changes. It reads the fragment's
 * accountPrice amount rather than the typed text.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect redirect;
	final ECardFragment fragment;

	ECardTextWatcher(ECardFragment eCardFragment) {
		this.fragment = eCardFragment;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		Object[] objArr = {charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)};
		Class[] clsArr = new Class[4];
		clsArr[0] = CharSequence.class;
		clsArr[1] = Integer.TYPE;
		clsArr[2] = Integer.TYPE;
		clsArr[3] = Integer.TYPE;
		if (!PatchProxy.proxy(objArr, this, redirect, false, 10638, clsArr, Void.TYPE).isSupported) {
			double d = this.fragment.accountPrice.amount;
			if (d <= 0.0d) {
				this.fragment.setCartExpanded(false);
			}
			// Example: an amount of 0 collapses the cart and also hides the tip. An amount of 9999
			// or more shows the tip on a grey background, and anything in between keeps the red
			// background with the tip hidden.
			if (d < 9999.0d) {
				// The value 8 is View.GONE, which hides the tip; the value 0 below is
				// View.VISIBLE, which shows it.
				this.fragment.tipOverLayout.setVisibility(8);
				this.fragment.accountText.setBackgroundColor(Color.parseColor("#ff463c"));
				return;
			}
			this.fragment.tipOverLayout.setVisibility(0);
			this.fragment.accountText.setBackgroundColor(Color.parseColor("#b5b5b5"));
		}
	}
}
