/*
 * Single callback the header click handler fires with the tapped address.
 */
package com.dangdang.buy2.legendfunny.address.listener;

import com.dangdang.buy2.legendfunny.address.AddressItem;

public interface AddressSelectListener {
    /**
     * 选中一个地址
     */
    public void onAddressSelected(AddressItem item);
}
