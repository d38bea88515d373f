/*
 * Completes code entry. When the sixth box receives non-empty text, that text is appended to
 * codeDigits and the joined list is passed to verifyCode. The list is then emptied, so the next
 * attempt starts from an empty list.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LastCodeWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;

	LastCodeWatcher(InputVerificationCodeActivity inputVerificationCodeActivity) {
		activity = inputVerificationCodeActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[] { s }, this, changeQuickRedirect, false, 3612, new Class[] { Editable.class }, Void.TYPE).isSupported) {
			return;
		}
		// Deleting the last digit gives empty text, so no entry is added and nothing is submitted.
		if (!TextUtils.isEmpty(s.toString())) {
			// 用来存放验证码第六个数字
			activity.codeDigits.add(s.toString());
			activity.digitSix.setBackgroundDrawable(activity.normalBackground);
			// joinCodeDigits reads the list in insertion order, so the entries must have been added in
			// box order, first to sixth.
			activity.verifyCode(activity.joinCodeDigits(activity.codeDigits));
			// 提交后清除已输入的验证码
			activity.codeDigits.clear();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
