package com.dangdang.loginplug.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.utils.StringUtils;

/**
 * The account field of the password-reset form: its next button works only while an account is
 * typed.
 */
final class AccountTextWatcher implements TextWatcher {
    final RePasswordAccountFragment fragment;

    AccountTextWatcher(RePasswordAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.accountName = s.toString().trim();
        fragment.nextButton.setEnabled(!StringUtils.isBlank(s.toString()));
    }
}
