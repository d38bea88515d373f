/*
 * Advances code entry from the fourth box. When boxes one to three each hold one character and the
 * edited text is one character, the text goes into codeDigits and focus moves to the fifth box.
 * Any other state disables boxes five and six.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThirdCodeWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	ThirdCodeWatcher(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 3610, new Class[] { Editable.class }, Void.TYPE).isSupported) {
			return;
		}
		// All three earlier boxes are checked. For example, one empty earlier box fails the test
		// even though this box holds a digit.
		if (activity.digitOne.getText().toString().length() == 1 && activity.digitTwo.getText().toString().length() == 1 && activity.digitThree.getText().toString().length() == 1 && s.length() == 1) {
			// 用来存放验证码第四个数字
			activity.codeDigits.add(s.toString());

			// 界面效果 有边的框和无边框的交替处理
			activity.digitFive.setEnabled(true);
			// Focusable in touch mode is needed so requestFocus can move the cursor on a touch
			// screen.
			activity.digitFive.setFocusable(true);
			activity.digitFive.setFocusableInTouchMode(true);
			activity.digitFive.requestFocus();
			// Resets the fourth box to the normal background once its digit is in.
			activity.digitFour.setBackgroundDrawable(activity.normalBackground);
		} else {
			// 前面的数字不完整时禁用后面的输入框
			activity.digitFive.setEnabled(false);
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
