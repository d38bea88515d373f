/*
 * Serializable holder of the select-all flag, the amount, and the cart's shop groups.
 */
package com.dangdang.buy2.cart.model;

import java.io.Serializable;
import java.util.List;

public class CartSummary implements Serializable
{
    /**
     * 勾选所有
     */
    public boolean checkedAll = false;

    /**
     * 金额
     */
    public double amount;

    public List<CartShop> shopGroups;
}
