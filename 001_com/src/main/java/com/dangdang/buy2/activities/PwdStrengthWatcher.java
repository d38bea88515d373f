/*
 * Colours three password strength bars on SetPayPwdActivity as the user types. After each edit it
 * counts the character classes in the text with PasswordStrengthUtils. It then lights one, two or
 * all three bars with the weak, middle or strong background and resets the rest to the normal
 * background. The other two TextWatcher callbacks are empty, so only the finished text is judged.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.dangdang.loginplug.utils.PasswordStrengthUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PwdStrengthWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SetPayPwdActivity activity;
	
	PwdStrengthWatcher(SetPayPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5345, new Class[]{Editable.class}, void.class).isSupported) {
			return;
		}
		String strPwd = s.toString();

		// Empty input resets all three bars and returns before the classes are counted.
		if (TextUtils.isEmpty(strPwd)) {
			activity.pwdWeakView.setBackgroundResource(R.drawable.pwd_normal_bg);
			activity.pwdMiddleView.setBackgroundResource(R.drawable.pwd_normal_bg);
			activity.pwdStrongView.setBackgroundResource(R.drawable.pwd_normal_bg);
			return;
		}

		// For example, a count of 2 paints the first two bars with the middle background and
		// resets the third. A count other than 1, 2 or 3 matches no case and leaves the bars as
		// the previous edit set them.
		switch(PasswordStrengthUtils.countCharTypes(strPwd)) {
		// With three classes, every bar gets the strong background.
		case 3:
			activity.pwdWeakView.setBackgroundResource(R.drawable.pwd_strong_bg);
			activity.pwdMiddleView.setBackgroundResource(R.drawable.pwd_strong_bg);
			activity.pwdStrongView.setBackgroundResource(R.drawable.pwd_strong_bg);
			break;
		
		case 2:
			activity.pwdWeakView.setBackgroundResource(R.drawable.pwd_middle_bg);
			activity.pwdMiddleView.setBackgroundResource(R.drawable.pwd_middle_bg);
			activity.pwdStrongView.setBackgroundResource(R.drawable.pwd_normal_bg);
			break;
		case 1:
			activity.pwdWeakView.setBackgroundResource(R.drawable.pwd_weak_bg);
			activity.pwdMiddleView.setBackgroundResource(R.drawable.pwd_normal_bg);
			activity.pwdStrongView.setBackgroundResource(R.drawable.pwd_normal_bg);
			break;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int before,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
