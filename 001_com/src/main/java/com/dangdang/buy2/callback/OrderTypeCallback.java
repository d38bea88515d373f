/*
 * Reports a chosen order type, both as a string and as an OrderType.
 */
package com.dangdang.buy2.callback;

import com.dangdang.model.OrderType;

/**
 * 选择订单类型
 * 
 */
public interface OrderTypeCallback {

	public void onOrderTypeChosen(String type, OrderType orderType);

}
