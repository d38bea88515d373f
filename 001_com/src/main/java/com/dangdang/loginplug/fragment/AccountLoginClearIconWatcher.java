/*
 * Text watcher on the account input that keeps the clear button and the account icon colour in
 * step with whether the field holds text. Only afterTextChanged does any work, and it reads and
 * changes views owned by AccountLoginFragment.
 */
package com.dangdang.loginplug.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginClearIconWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginClearIconWatcher(AccountLoginFragment accountLoginFragment) {
        this.fragment = accountLoginFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 36154, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // A null host means the fragment is detached, and getResources() below needs an
            // attached fragment, so the update is skipped.
            if (this.fragment.getHost() == null) {
                return;
            }
            if (editable.toString().length() != 0) {
                // The clear button only appears while the field is editable. Once
                // AccountLoginValidateCallback disables the input with a prefilled account, the
                // button stays hidden even though text is present.
                if (this.fragment.accountInput.isEnabled()) {
                    this.fragment.clearAccountView.setVisibility(View.VISIBLE);
                }
                this.fragment.accountIcon.setTextColor(this.fragment.getResources().getColor(R.color.title_black));
                return;
            }
            // Empty text hides the clear button and greys the icon.
            this.fragment.clearAccountView.setVisibility(View.GONE);
            this.fragment.accountIcon.setTextColor(this.fragment.getResources().getColor(R.color.login_iconfont_gray));
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
