/*
 * Cart list node holding one coupon, its description text and checked and disabled flags; its
 * constructor tags the node as type 5.
 */
package com.dangdang.buy2.cart.model;

import com.dangdang.model.MyCoupon;

public final class CartCouponGroup extends CartNode
{
  public MyCoupon coupon;
  public String couponDesc;
  public boolean checked = false;
  public boolean disabled = false;

  public CartCouponGroup()
  {
    setType(5);
  }
}
