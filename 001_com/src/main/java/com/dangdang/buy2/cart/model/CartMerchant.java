package com.dangdang.buy2.cart.model;

import com.dangdang.model.MyCoupon;

import java.util.List;

public class CartMerchant extends CartRowItem
{
  public List<CartRowItem> items;
  /**
   * kind defaults to MERCHANT and type to 7; checked, allCheck and editable all start false.
   */
  public String kind = "MERCHANT";
  public String link;
  public String logo;
  public String merchantId;
  public String merchantName;
  public String notice;
  public CartPromotion promotion;
  public boolean checked = false;
  public boolean allCheck = false;
  public boolean selected = false;
  public boolean editChecked = false;
  public boolean editable = false;
  public List<MyCoupon> coupons;
  public List<CartProduct2> products;
  /**
   * 新客描述 and whether it shows; the cart response does not carry them yet.
   */
  public boolean isSelected = false;
  public String shopType;

  public CartMerchant()
  {
    setType(7);
  }
}
