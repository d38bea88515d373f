package com.dangdang.loginplug.callback;

/**
 * Follows a login started through the login plug-in: its start, a third-party account to bind,
 * and its end. Each step hands over six strings.
 */
public interface LoginListener {
    void onStart(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5);

    void bindLogin(String loginName, String arg1, String arg2, String arg3, String arg4, String arg5);

    void onFinish(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5);
}
