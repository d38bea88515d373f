/*
 * Gson type token for List<OrdersEntity>, so the orders array is read as typed entries despite
 * type erasure.
 */
package com.dangdang.buy2.checkout.request;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class OrdersListType extends TypeToken<List<OrdersEntity>> {
    OrdersListType() {
    }
}
