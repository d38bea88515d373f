/*
 * Callback that receives each value UserInfoNotifier dispatches on change.
 */
package com.dangdang.buy2.checkout.input.listener;

public interface UserInfoListener<T> {
    void onUserInfoChanged(T t);
}
