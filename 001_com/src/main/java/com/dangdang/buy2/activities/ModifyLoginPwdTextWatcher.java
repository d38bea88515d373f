/*
 * Password strength meter for ModifyLoginPwdActivity that, after each edit, counts character types
 * with PasswordStrengthUtils and colours three indicator bars. A count of one lights the first bar
 * weak, two lights two bars middle, and three lights all bars strong. The before and on-change
 * callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.dangdang.loginplug.utils.PasswordStrengthUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 修改登录密码TextWatch
 * 
 * 
 */
public final class ModifyLoginPwdTextWatcher implements TextWatcher {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ModifyLoginPwdActivity activity;

	ModifyLoginPwdTextWatcher(ModifyLoginPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// A Robust patch that takes over leaves the bars untouched.
		if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 4916,
                new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty text resets all three bars to the normal background and returns early.
        String newStr = s.toString();
        if (TextUtils.isEmpty(newStr)) {
            activity.weakIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
            activity.middleIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
            activity.strongIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
            return;
        }
        // Each case sets all three bars, so no colour from an earlier, stronger text is left
        // behind; for example, going from 3 types to 2 turns the third bar back to normal.
        int types = PasswordStrengthUtils.countCharTypes(newStr);
        // Any count other than 1, 2 or 3 matches no case and leaves the bars as the previous edit
        // set them.
        switch (types) {
            case 1:
                activity.weakIndicator.setBackgroundResource(R.drawable.pwd_weak_bg);
                activity.middleIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
                activity.strongIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
                break;
            case 2:
                activity.weakIndicator.setBackgroundResource(R.drawable.pwd_middle_bg);
                activity.middleIndicator.setBackgroundResource(R.drawable.pwd_middle_bg);
                activity.strongIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
                break;
            case 3:
                activity.weakIndicator.setBackgroundResource(R.drawable.pwd_strong_bg);
                activity.middleIndicator.setBackgroundResource(R.drawable.pwd_strong_bg);
                activity.strongIndicator.setBackgroundResource(R.drawable.pwd_strong_bg);
                break;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
