/*
 * Swaps the first code box between the focused and normal backgrounds held by the activity as it
 * gains and loses focus.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 输入第一位或者后面几位的验证码 需要改变输入框的样式
public final class FirstCodeFocusListener implements View.OnFocusChangeListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	FirstCodeFocusListener(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Robust hot-patch hook; the boolean is passed as a byte, and a patched version replaces
		// the code below.
		if (PatchProxy.proxy(new Object[] { view, hasFocus ? (byte) 1 : (byte) 0 }, this, changeQuickRedirect, false, 3623, new Class[] { View.class, Boolean.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		if (hasFocus) {
			activity.digitOne.setBackgroundDrawable(activity.focusedBackground);
		} else {
			activity.digitOne.setBackgroundDrawable(activity.normalBackground);
		}
	}
}
