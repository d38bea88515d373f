/*
 * Callback with one no-argument method, onCancel, for a cancelled action.
 */
package com.dangdang.buy2.address.listener;

public interface AddressCancelListener {
    void onCancel();
}
