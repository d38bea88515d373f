package com.dangdang.buy2.cart.model;

import java.util.List;

/**
 * Sets no type code, so it keeps the default type 0.
 */
public class CartSectionHeader extends CartNode
{
  public int count;
  public String icon;
  public List<CartPromotion> items;
  public String subtitle;
  public String title;
  public String promotionId;
  /** Top offset of the row, kept to scroll back to it after the next cart result. */
  public int offset;
}
