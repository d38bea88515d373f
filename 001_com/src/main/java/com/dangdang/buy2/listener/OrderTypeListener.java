/*
 * Callback that receives a shop id together with its changed OrderType.
 */
package com.dangdang.buy2.listener;

import com.dangdang.model.OrderType;

public interface OrderTypeListener {

	void onOrderTypeChanged(String shopId, OrderType orderTypeInfo);
}
