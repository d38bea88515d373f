/*
 * Serializable Gson model of one order in a pay response, mapping the JSON keys orderId and
 * orderType. Only the order id has a getter; the type can be set but not read back.
 */
package com.dangdang.buy2.paycenter.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OrderItem2 implements Serializable {

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("orderType")
    private String orderType;

    public final void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
