/*
 * Wraps an order type string, given at construction in a public field.
 */
package com.dangdang.model;

public class OrderNum {
    public String orderType;
    public OrderNum(String orderType) {
        this.orderType = orderType;
    }
}
