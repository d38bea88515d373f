/*
 * Single-method callback that reports the new checked state as a boolean.
 */
package com.dangdang.buy2.cart.contract;

public interface CheckedCallback {

    void onChecked(boolean isChecked);

}
