/*
 * Groups cart products under a name and promotion id, with a checked flag, a scroll offset and two
 * promotion lists; removeProducts edits the product list in place.
 */
package com.dangdang.buy2.cart.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CartGroup
{
  public static ChangeQuickRedirect quickRedirect;
  public boolean checked = false;
  public String groupName;
  public List<CartProduct2> products;
  public String promotionId;
  public int offset;
  public List<CartPromotion> promotionData;
  public List<CartPromotion> promotionList;

  /**
   * Drops the given products from this group; the others keep their order.
   */
  public final void removeProducts(List<CartProduct2> removed)
  {
    // Nothing happens when either list is null; removeAll matches by equals and drops every
    // occurrence of a matching product.
    if (this.products != null && removed != null)
      this.products.removeAll(removed);
  }
}
