/*
 * Handles the first option of the verification fragment changing its checked state. It always
 * clears the fragment's selection first. When the option becomes checked, it marks phone as the
 * chosen method, adds the option to selectedOption, copies its tag into phoneOption and hides the
 * root view with an animation.
 */
package com.dangdang.buy2.fragment;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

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
		// Any exception ends the handler silently, for example a tag that fails the String cast.
		// Fields that were assigned before the failure keep their new values.
		try {
			VerificationFragment.clearSelection(this.fragment);
			// Unchecking only clears the selection, and the flags and the hide step run only on a
			// check.
			if (isChecked) {
				this.fragment.isSelectPhone = true;
				this.fragment.selectedOption.add(this.fragment.firstOption);
				this.fragment.enableClick = true;
				this.fragment.phoneOption = (String) this.fragment.firstOption.getTag();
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
