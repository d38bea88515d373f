/*
 * Node with a title and subtitle; the constructor tags it as type 16.
 */
package com.dangdang.buy2.cart.model;

public class CartTitleItem extends CartNode
{
  public String subtitle;
  public String title;

  public CartTitleItem()
  {
    setType(16);
  }
}
