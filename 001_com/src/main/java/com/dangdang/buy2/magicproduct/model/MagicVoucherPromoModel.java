/*
 * Row model for a coupon list: type holds one of the TYPE constants, and item is typed Object, so
 * readers cast it themselves.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * <p>
 * 优惠券model
 * </p>
 */
public class MagicVoucherPromoModel {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_VOUCHER = 1;
    public static final int TYPE_PROMO = 2;
    public static final int TYPE_SUMMATION = 3;

    public int type;
    public String title;
    public Object item;
    public boolean isFirst;
    public boolean isLast;
    public boolean canUse;
    public String minPrice;
}
