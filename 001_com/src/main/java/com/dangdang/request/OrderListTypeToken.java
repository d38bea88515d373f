/*
 * Gson type token that fixes List<CoinOrderEntity> as the target type, so GetOrderOperation can
 * parse its orders array into typed entities.
 */
package com.dangdang.request;

import com.dangdang.buy2.model.CoinOrderEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class OrderListTypeToken extends TypeToken<List<CoinOrderEntity>> {
	final CoinOperateRequest.GetOrderOperation owner;

	OrderListTypeToken(CoinOperateRequest.GetOrderOperation operation) {

		this.owner = operation;
	}
}
