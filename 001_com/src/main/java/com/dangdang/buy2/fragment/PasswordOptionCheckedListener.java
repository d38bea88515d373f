/*
 * Picks the payment-password method in the verification fragment on any checked-state change of
 * the password option, because isChecked is never tested. It clears the selection, sets
 * isSelectPhone to false and stores the literal 支付密码 as phoneOption. It then sets enableClick and
 * isClickPwd and hides the root view with an animation.
 */
package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasswordOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

	public static ChangeQuickRedirect patchRedirect;

	final VerificationFragment fragment;

	PasswordOptionCheckedListener(final VerificationFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton v, final boolean isChecked) {
		if (PatchProxy.proxy(new Object[] { v, isChecked ? (byte) 1 : (byte) 0 }, this, patchRedirect,
				false, 11233, new Class[] { CompoundButton.class, boolean.class }, Void.TYPE)
				.isSupported) {
			return;
		}
		// Unlike the first- and second-option listeners, nothing here is wrapped in a try, so an
		// exception from clearSelection or hideWithAnimation reaches the caller.
		VerificationFragment.clearSelection(this.fragment);
		this.fragment.isSelectPhone = false;
		this.fragment.enableClick = true;
		this.fragment.phoneOption = "支付密码";
		this.fragment.isClickPwd = true;
		this.fragment.hideWithAnimation(
				this.fragment.rootView,
				this.fragment.context);
	}

}
