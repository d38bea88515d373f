/*
 * Advances code entry from the third box. When boxes one and two each hold one character and the
 * edited text is one character, the text goes into codeDigits and focus moves to the fourth box.
 * Any other state disables boxes four to six.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondCodeWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	SecondCodeWatcher(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 3609, new Class[] { Editable.class }, Void.TYPE).isSupported) {
			return;
		}
		// Clearing the box also lands here with s.length() == 0 and takes the else branch. That
		// keeps later boxes unusable until this one is refilled.
		if (activity.digitOne.getText().toString().length() == 1 && activity.digitTwo.getText().toString().length() == 1 && s.length() == 1) {
			// 用来存放验证码第三个数字
			activity.codeDigits.add(s.toString());

			// 界面效果 有边的框和无边框的交替处理
			activity.digitFour.setEnabled(true);
			// Focusable in touch mode is needed for requestFocus to move the cursor on a touch
			// screen.
			activity.digitFour.setFocusable(true);
			activity.digitFour.setFocusableInTouchMode(true);
			activity.digitFour.requestFocus();
			// Resets the third box to the normal background once its digit is in.
			activity.digitThree.setBackgroundDrawable(activity.normalBackground);
		} else {
			// 前面的数字不完整时禁用后面的输入框
			activity.digitFour.setEnabled(false);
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
