/*
 * Keeps the activation screen's submit button in step with what has been typed. After every edit
 * it enables submitView and gives it the active color only when both the edited text and
 * dialogCodeEdit are non-empty. Otherwise it sets the other color and disables the button.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 监听激活按钮状态
 *
 */
public final class CouponInputWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivationCouponActivity activity;

	CouponInputWatcher(ActivationCouponActivity activationCouponActivity) {
		activity = activationCouponActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// When a Robust patch is registered for this method, the patched version has already run
		// and the code below is skipped.
		if (PatchProxy.proxy(new Object[] { editable }, this, changeQuickRedirect, false, 1799, new Class[] { Editable.class }, Void.TYPE).isSupported) {
			return;
		}
		// Both fields must hold text. For example, "abc" typed here while dialogCodeEdit is empty
		// still leaves the button disabled.
		if (editable.length() > 0 && !TextUtils.isEmpty(activity.dialogCodeEdit.getText().toString())) {
			activity.submitView.setEnabled(true);
			activity.submitView.setTextColor(Color.parseColor("#ec0007"));
		} else {
			activity.submitView.setTextColor(Color.parseColor("#c8c8c8"));
			activity.submitView.setEnabled(false);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
