package com.dangdang.loginplug.listener;

/**
 * Handed the account and password typed on the account login form when its login button is
 * tapped (the slide-verification flow).
 */
public interface LoginCallback {
    void onLogin(String account, String password);
}
