/*
 * Serializable order summary combining the price breakdown, a message, and the coupons available
 * for and already used on the order.
 */
package com.dangdang.buy2.cart.model;

import com.dangdang.model.MyCoupon;

import java.io.Serializable;
import java.util.List;

public class CartOrderInfo
  implements Serializable
{
  public CartPriceInfo priceInfo;
  public String message;
  public List<MyCoupon> availableCoupons;
  public List<MyCoupon> usedCoupons;
}
