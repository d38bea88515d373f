/*
 * Enables the activity's complete button only while the code field holds exactly six characters
 * and the mobile field is non-empty. It re-checks on every text change, and the before and after
 * hooks do nothing.
 */
package com.dangdang.loginplug.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证码满6位且手机号不为空时启用完成按钮
 */
public final class BindMobileCodeWatcher implements TextWatcher {

	public static ChangeQuickRedirect patchRedirect;
	final CatBindMobileActivity activity;

	BindMobileCodeWatcher(CatBindMobileActivity bindPhoneActivity) {
		activity = bindPhoneActivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, patchRedirect, false, 35954, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// If the mobile field's text is null, the button keeps whatever state it had.
		if (activity.mobileEditText.getText() != null) {
			String phone = activity.mobileEditText.getText().toString();
			// The length must be exactly 6: five or seven characters disable the button, and so
			// does an empty phone even with six code characters.
			if (s != null && s.length() == 6
					&& !StringUtils.isEmpty(phone)) {
				activity.completeView.setEnabled(true);
			} else {
				activity.completeView.setEnabled(false);
			}
		}
	}
}
