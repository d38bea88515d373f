/*
 * Told which header address was tapped, after the selection flags update.
 */
package com.dangdang.buy2.legend.address.callback;

import com.dangdang.buy2.legend.address.AddressInfo;

public interface AddressSelectCallback {

    void onAddressSelected(AddressInfo addressInfo);
}
