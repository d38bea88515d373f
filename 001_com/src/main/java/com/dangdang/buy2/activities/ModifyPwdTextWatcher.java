/*
 * Updates ModifyLoginPwdActivity's three password-strength bars after each edit. Empty text resets
 * them. Otherwise the number of character types counted by PasswordStrengthUtils decides how many
 * bars are lit and in which style.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.dangdang.loginplug.utils.PasswordStrengthUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModifyPwdTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect redirect;
    final ModifyLoginPwdActivity activity;

    ModifyPwdTextWatcher(ModifyLoginPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged reacts; this method and onTextChanged are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, redirect, false, 3809, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        String pwd = editable.toString();
        // Empty input resets all three bars.
        if (TextUtils.isEmpty(pwd)) {
            this.activity.weakIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
            this.activity.middleIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
            this.activity.strongIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
            return;
        }
        // A count of 1 lights the weak bar alone. A count of 2 lights the first two bars in the
        // middle style, and 3 lights all three in the strong style.
        switch (PasswordStrengthUtils.countCharTypes(pwd)) {
            case 1:
                this.activity.weakIndicator.setBackgroundResource(R.drawable.pwd_weak_bg);
                this.activity.middleIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
                this.activity.strongIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
                return;
            case 2:
                this.activity.weakIndicator.setBackgroundResource(R.drawable.pwd_middle_bg);
                this.activity.middleIndicator.setBackgroundResource(R.drawable.pwd_middle_bg);
                this.activity.strongIndicator.setBackgroundResource(R.drawable.pwd_normal_bg);
                return;
            case 3:
                this.activity.weakIndicator.setBackgroundResource(R.drawable.pwd_strong_bg);
                this.activity.middleIndicator.setBackgroundResource(R.drawable.pwd_strong_bg);
                this.activity.strongIndicator.setBackgroundResource(R.drawable.pwd_strong_bg);
                return;
            // Any other count, such as 0 or more than 3, leaves the bars as the previous edit set
            // them.
            default:
                return;
        }
    }
}
