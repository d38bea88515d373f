/*
 * Holds one parsed cart: the mixed node list, counts, prices, buyer and address data, coupon data
 * and the favor, point and order-price sections. hasCoupon() is true only when a coupon response
 * exists and ListUtils.size counts at least one entry in its shopCoupons. getProducts() walks the
 * node list and returns only the product nodes, so callers get the products without the merchant,
 * gift and other rows that share the list.
 */
package com.dangdang.buy2.cart.model;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CartData
{
  public static ChangeQuickRedirect quickRedirect;
  public int count;
  public CartGiftItem giftInfo;
  public String cartId;
  public List<CartNode> items;
  public boolean hasCoupon = false;
  public long updatedAt;
  public String buyerName;
  public String addressId;
  public String couponCode;
  public String remark;
  public int selectedCount;
  public double discountAmount;
  public double totalPrice;
  public CartFavorGroup favorInfo;
  public CartMerchantSummary pointInfo;
  public CartOrderInfo priceInfo;
  public List<String> moduleKeys;
  /**
   * 优惠券返回结果
   */
  public CouponResponse couponResponse;

  /**
   * 是否包含优惠券: a coupon response that lists at least one shop.
   */
  public final boolean hasCoupon()
  {
    return this.couponResponse != null && ListUtils.size(this.couponResponse.shopCoupons) > 0;
  }

  public final List<CartProduct2> getProducts()
  {
    // When a Robust patch claims this call, its result is returned and the filtering below is
    // skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7659, new Class[0], List.class);
    if (result.isSupported) {
      return (List<CartProduct2>) result.result;
    }
    // When ListUtils.isEmpty reports the items empty, null is returned rather than an empty list,
    // so callers must null-check; a non-empty list with no products gives an empty list instead.
    if (!ListUtils.isEmpty(this.items))
    {
      ArrayList<CartProduct2> products = new ArrayList<CartProduct2>();
      Iterator<CartNode> iterator = this.items.iterator();
      while (iterator.hasNext())
      {
        CartNode node = iterator.next();
        // Only CartProduct2 instances are kept, in list order; for example [CartMerchant, product
        // A, CartGiftItem, product B] gives [A, B].
        if ((node instanceof CartProduct2))
          products.add((CartProduct2)node);
      }
      return products;
    }
    return null;
  }
}
