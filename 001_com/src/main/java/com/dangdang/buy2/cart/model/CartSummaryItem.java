/*
 * Row node with an amount and text; it sets no type, so getType() returns 0.
 */
package com.dangdang.buy2.cart.model;

public final class CartSummaryItem extends CartRowItem
{
  public long amount;
  public String text;
}
