/*
 * Cart node wrapping a list of CartGiftInfo entries; the constructor tags it as type 15.
 */
package com.dangdang.buy2.cart.model;

import java.util.List;

public final class CartGiftList extends CartNode
{
  public List<CartGiftInfo> gifts;

  public CartGiftList()
  {
    setType(15);
  }
}
