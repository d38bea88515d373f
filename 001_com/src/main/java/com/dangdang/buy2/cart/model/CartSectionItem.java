/*
 * Row node holding one CartPromotion; the constructor tags it as type 13.
 */
package com.dangdang.buy2.cart.model;

public class CartSectionItem extends CartRowItem
{
  public CartPromotion product;

  public CartSectionItem()
  {
    setType(13);
  }
}
