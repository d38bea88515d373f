package com.dangdang.loginplug.listener;

import com.dangdang.loginplug.model.LoginInfo;

/**
 * The screen that hosts a register, password-reset or message-verify fragment: told of the
 * account the server signed in, with the phone number or account name that was used.
 */
public interface LoginSuccessListener {
    void onLoginInfoReceived(LoginInfo loginInfo, String phone);
}
