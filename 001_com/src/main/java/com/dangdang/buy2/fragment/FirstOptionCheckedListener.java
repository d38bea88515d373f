package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Records the phone radio as the chosen option when it becomes checked.
 */
public final class FirstOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

	public static ChangeQuickRedirect patchRedirect;

	final VerificationFragment fragment;

	FirstOptionCheckedListener(final VerificationFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton v, final boolean isChecked) {
		if (PatchProxy.proxy(new Object[] { v, isChecked ? (byte) 1 : (byte) 0 }, this, patchRedirect,
				false, 11229, new Class[] { CompoundButton.class, boolean.class }, Void.TYPE)
				.isSupported) {
			return;
		}
		// Any exception during the update is swallowed, so the fields stay however far the update
		// got.
		try {
			// Reset runs on both check and uncheck. Unchecking leaves the options cleared without
			// a redraw from this listener.
			VerificationFragment.resetOptions(this.fragment);
			if (isChecked) {
				this.fragment.selectedPhone = true;
				this.fragment.selectedRadios.add(this.fragment.phoneRadio);
				this.fragment.enabled = true;
				this.fragment.selectedValue = (String) this.fragment.phoneRadio.getTag();
				this.fragment.payPwdFlag = true;
				this.fragment.refreshState(
						this.fragment.rootView,
						this.fragment.context);
			}
		} catch (Exception e) {
			return;
		}
	}
}
