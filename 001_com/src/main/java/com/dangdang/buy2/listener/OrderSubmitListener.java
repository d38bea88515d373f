/*
 * Receives cart ids, shop-zone and virtual flags, order info and an address id.
 */
package com.dangdang.buy2.listener;

import com.dangdang.model.OrderType;

public interface OrderSubmitListener {

	void onOrderSubmit(String cartIds, boolean isShopZone, boolean isVirtual, OrderType.OrderInfo orderTypeInfo, int addrId);
}
