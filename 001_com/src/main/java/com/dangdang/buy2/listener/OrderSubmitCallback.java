/*
 * Receives an order submission's data string, seckill and success flags, info, and subtype.
 */
package com.dangdang.buy2.listener;

import com.dangdang.model.OrderType;

public interface OrderSubmitCallback {

	public void onOrderSubmit(String dataAll, boolean isSeckill, boolean isSucess, OrderType.OrderInfo chooseInfo, int subType);
	

	
}
