/*
 * Swaps the fourth code box between the activity's focused and normal backgrounds as it gains and
 * loses focus.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FourthCodeFocusListener implements View.OnFocusChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	FourthCodeFocusListener(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Robust hot-patch hook; the boolean is passed as a byte, and a patched version replaces
		// the code below.
		if (PatchProxy.proxy(new Object[] { view, hasFocus ? (byte) 1 : (byte) 0 }, this, changeQuickRedirect, false, 3626, new Class[] { View.class, Boolean.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		if (hasFocus) {
			activity.digitFour.setBackgroundDrawable(activity.focusedBackground);
		} else {
			activity.digitFour.setBackgroundDrawable(activity.normalBackground);
		}
	}
}
