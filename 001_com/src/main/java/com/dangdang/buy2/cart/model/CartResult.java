/*
 * Carries the parsed result of a cart query: money totals, selection counts, the mixed list of
 * cart rows, summary and promotion blocks, and the coupon response. getCartItems narrows the row
 * list to product rows only. hasCoupon reports whether the coupon response produced any shop
 * coupons.
 */
package com.dangdang.buy2.cart.model;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CartResult
{
    public static ChangeQuickRedirect patchRedirect;
    public String discountText;

    public String shippingText;
    public String priceText;
    /**
     * 商品总价(折后,不含运费)
     */
    public double discount;

    public boolean hasError = false;
    public String message;
    /**
     * 普通商品总数量
     */
    public int totalCount;
    /**
     * 普通商品勾选数量
     */
    public int selectedCount;

    public List<String> selectedIds;

    public double totalMoney;

    /**
     * Mixed CartItem subclasses, such as shop rows and product rows; getCartItems keeps only the
     * CartItem3 entries.
     */
    public List<CartItem> items;

    public GiftEBookItem priceDetail;
    public String tipText;
    public ReducePriceInfo summaryInfo;

    public CartSummary summary;

    public long totalPoints;
    public DiscountInfo promotionInfo;

    /**
     * 优惠券返回结果
     */
    public CouponResponse couponResponse;

    public List<String> moduleKeys;

    public final List<CartItem3> getCartItems()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9038, new Class[0], List.class);
        if (result.isSupported)
        {
            return (List) result.result;
        }
        // Returns null rather than an empty list when items has no entries. If items holds only
        // non-product rows such as CartShop, the result is a new empty list instead.
        if (!ListUtils.isEmpty(items))
        {
            // A fresh list on each call, so changing it leaves items untouched.
            List<CartItem3> productList = new ArrayList<>();
            for (CartItem item : items)
            {
                if (item instanceof CartItem3)
                {
                    productList.add((CartItem3) item);
                }
            }
            return productList;
        }
        return null;
    }

    /**
     * 是否包含优惠券
     */
    public final boolean hasCoupon()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9042, new Class[0], Boolean.TYPE);
        if (result.isSupported)
        {
            return ((Boolean) result.result).booleanValue();
        }
        // CouponResponse.parseCouponsArray creates shopCoupons only when coupon_vos has entries,
        // so this is true only after such a response yields at least one shop.
        return this.couponResponse != null && ListUtils.size(this.couponResponse.shopCoupons) > 0;
    }
}
