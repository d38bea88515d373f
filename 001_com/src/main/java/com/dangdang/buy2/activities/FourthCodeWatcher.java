/*
 * Unlocks the last code box. When boxes one to five each hold one character and the edited text is
 * one character, that text goes into codeDigits and focus jumps to the sixth box. Any other state
 * disables the sixth box, so the code cannot be completed with a gap earlier in the row.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FourthCodeWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	FourthCodeWatcher(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 3611, new Class[] { Editable.class }, Void.TYPE).isSupported) {
			return;
		}
		// Every earlier box is checked, not only the previous one. For example, digits in boxes
		// one, two, four and five with box three empty still fail and keep the sixth box disabled.
		if (activity.digitOne.getText().toString().length() == 1 && activity.digitTwo.getText().toString().length() == 1 && activity.digitThree.getText().toString().length() == 1 && activity.digitFour.getText().toString().length() == 1
                && activity.digitFive.getText().toString().length() == 1 && s.length() == 1) {
			// 用来存放验证码第五个数字
			activity.codeDigits.add(s.toString());

			// 界面效果 有边的框和无边框的交替处理
			activity.digitSix.setEnabled(true);
			// The box is enabled first, then made focusable in touch mode so requestFocus can
			// place the cursor in it.
			activity.digitSix.setFocusable(true);
			activity.digitSix.setFocusableInTouchMode(true);
			activity.digitSix.requestFocus();
			// Resets the fifth box to the normal background once its digit is in.
			activity.digitFive.setBackgroundDrawable(activity.normalBackground);
		} else {
			// 前面的数字不完整时禁用最后一个输入框
			activity.digitSix.setEnabled(false);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
