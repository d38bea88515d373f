/*
 * Two callbacks the address click handlers use to report a picked or removed item.
 */
package com.dangdang.buy2.legendfunny.address.listener;

import com.dangdang.buy2.legendfunny.address.AddressItem;

public interface AddressActionListener {
    /**
     * 选中一个地址
     */
    public void onAddressPicked(AddressItem item);

    public void onAddressDeleted(AddressItem item);
}
