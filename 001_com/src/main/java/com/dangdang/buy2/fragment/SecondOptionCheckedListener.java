/*
 * Handles the second option of the verification fragment changing its checked state. It clears the
 * selection first. If the option became checked, it adds the option to selectedOption, copies its
 * tag into phoneOption, sets enableClick and isClickPwd, and hides the root view. Unlike the
 * first-option listener, it leaves isSelectPhone unchanged.
 */
package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

	public static ChangeQuickRedirect patchRedirect;

	final VerificationFragment fragment;

	SecondOptionCheckedListener(final VerificationFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton v, final boolean isChecked) {
		if (PatchProxy.proxy(new Object[] { v, isChecked ? (byte) 1 : (byte) 0 },
				this, patchRedirect, false, 11231,
				new Class[] { CompoundButton.class, boolean.class },
				Void.TYPE).isSupported) {
			return;
		}
		// Any exception, such as a non-String tag failing the cast, ends the handler silently and
		// keeps whatever fields were already set.
		try {
			VerificationFragment.clearSelection(this.fragment);
			if (isChecked) {
				this.fragment.selectedOption.add(this.fragment.secondOption);
				this.fragment.enableClick = true;
				this.fragment.phoneOption = (String) this.fragment.secondOption.getTag();
				this.fragment.isClickPwd = true;
				this.fragment.hideWithAnimation(
						this.fragment.rootView,
						this.fragment.context);
			}
		} catch (Exception e) {
			return;
		}
	}

}
