/*
 * Cart node with the order's money figures; it sets no type, so getType() stays 0.
 */
package com.dangdang.buy2.cart.model;

public class CartPriceInfo extends CartNode
{
  public double discount;
  public double payable;
  public double savedAmount;
  public double shippingFee;
  public double totalPrice;
}
