/*
 * Advances code entry by one box. When digitOne holds one character and the edited text is exactly
 * one character, that text is appended to codeDigits and focus moves to the third box. Any other
 * state, such as a cleared box, disables boxes three to six. This forces digits to be entered in
 * order.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FirstCodeWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	FirstCodeWatcher(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 3608, new Class[] { Editable.class }, Void.TYPE).isSupported) {
			return;
		}
		// afterTextChanged also fires on deletion. For example, clearing the box gives s.length()
		// == 0, which takes the else branch and disables all later boxes.
		if (activity.digitOne.getText().toString().length() == 1 && s.length() == 1) {
			// 用来存放验证码第二个数字
			activity.codeDigits.add(s.toString());

			// 界面效果 有边的框和无边框的交替处理
			activity.digitThree.setEnabled(true);
			// Making the box focusable, including in touch mode, is what lets requestFocus move
			// the cursor there on a touch screen.
			activity.digitThree.setFocusable(true);
			activity.digitThree.setFocusableInTouchMode(true);
			activity.digitThree.requestFocus();
			// Resets the second box to the normal background once its digit is in.
			activity.digitTwo.setBackgroundDrawable(activity.normalBackground);
		} else {
			// 前面的数字不完整时禁用后面的输入框
			activity.digitThree.setEnabled(false);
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
