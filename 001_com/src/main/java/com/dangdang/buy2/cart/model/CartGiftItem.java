/*
 * Cart node for a single gift with its id, image and name; the constructor tags it as type 12.
 */
package com.dangdang.buy2.cart.model;

public final class CartGiftItem extends CartNode
{
  public long giftId;
  public String giftImage;
  public String giftName;

  public CartGiftItem()
  {
    setType(12);
  }
}
