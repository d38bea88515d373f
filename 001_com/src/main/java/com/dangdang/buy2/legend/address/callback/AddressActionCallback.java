/*
 * Receives list-row clicks through onItemClick and hot-address taps through onItemSelect.
 */
package com.dangdang.buy2.legend.address.callback;

import com.dangdang.buy2.legend.address.AddressInfo;

public interface AddressActionCallback {

    void onItemClick(AddressInfo address);

    void onItemSelect(AddressInfo address);
}
