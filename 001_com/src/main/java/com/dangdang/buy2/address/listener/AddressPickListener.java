/*
 * Callback that receives a picked Address through its single method, onAddressPicked.
 */
package com.dangdang.buy2.address.listener;

import com.dangdang.model.Address;

public interface AddressPickListener {
    void onAddressPicked(Address address);
}
