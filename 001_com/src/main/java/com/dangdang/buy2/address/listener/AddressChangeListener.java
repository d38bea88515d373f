package com.dangdang.buy2.address.listener;

/**
 * Told when the user picks another delivery address.
 */
public interface AddressChangeListener {

    void onAddressChanged();
}
