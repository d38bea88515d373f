package com.dangdang.loginplug.login;

/**
 * Keys the app is registered under with the third-party sign-in platforms. None ship with this
 * source; the values are placeholders, as for the pay center's WeChat keys.
 */
public final class LoginConfig {
    public static final String weChatAppId = "YOUR_WX_APP_ID";
    public static final String sinaAppKey = "YOUR_SINA_APP_KEY";

    private LoginConfig() {
    }
}
