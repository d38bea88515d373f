/*
 * Receives an extra info string together with the changed OrderType.
 */
package com.dangdang.buy2.listener;

import com.dangdang.model.OrderType;

public interface OrderTypeCallback {
	
	public void onOrderTypeChanged(String addtionInfo,OrderType type);
	
	
}
