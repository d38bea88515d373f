package com.dangdang.loginplug.callback;

/**
 * The listener a LoginCallback hands to its subclass: it is told of the login's start, the
 * third-party account to bind and the login's end.
 */
public interface LoginResultListener extends LoginListener {
}
