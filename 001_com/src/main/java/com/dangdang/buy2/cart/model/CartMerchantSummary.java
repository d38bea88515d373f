package com.dangdang.buy2.cart.model;

import java.io.Serializable;
import java.util.List;

/**
 * Lists merchants with one combined total amount.
 */
public class CartMerchantSummary
  implements Serializable
{
  public List<CartMerchant> merchants;
  public double totalAmount;
  /**
   * Set when the sheet is opened from the settle button; the sheet then goes on to checkout.
   */
  public boolean checkedAll = false;
}
