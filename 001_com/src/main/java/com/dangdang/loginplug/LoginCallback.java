package com.dangdang.loginplug;

import com.dangdang.loginplug.callback.LoginListener;
import com.dangdang.loginplug.callback.LoginResultListener;

/**
 * Base of the callbacks through which the host follows a login of the login plug-in:
 * build().login(listener) hands the listener to the subclass's onLoginResult, which decides
 * what of the login it passes on.
 */
public abstract class LoginCallback {

    public abstract void onLoginResult(LoginResultListener loginResultListener);

    public LoginCallback build() {
        return this;
    }

    public void login(final LoginListener listener) {
        if (listener instanceof LoginResultListener) {
            onLoginResult((LoginResultListener) listener);
            return;
        }
        onLoginResult(new LoginResultListener() {
            @Override
            public void onStart(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5) {
                listener.onStart(arg0, arg1, arg2, arg3, arg4, arg5);
            }

            @Override
            public void bindLogin(String loginName, String arg1, String arg2, String arg3, String arg4, String arg5) {
                listener.bindLogin(loginName, arg1, arg2, arg3, arg4, arg5);
            }

            @Override
            public void onFinish(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5) {
                listener.onFinish(arg0, arg1, arg2, arg3, arg4, arg5);
            }
        });
    }
}
