/*
 * Single-method callback that tells its holder a dismissal has happened.
 */
package com.dangdang.buy2.cart.contract;

public interface CartDismissCallback {

    void onDismiss();
}
