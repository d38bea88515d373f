/*
 * Wraps the CouponPopBinding given at construction and returns that same instance from its only
 * getter.
 */
package com.dangdang.buy2.index;

import com.dangdang.model.CouponPopBinding;

public class CouponPopHolder
{

    public CouponPopHolder(CouponPopBinding couponpopbinding)
    {
        couponBinding = couponpopbinding;
    }
    private CouponPopBinding couponBinding;

    public final CouponPopBinding getCouponPopBinding()
    {
        return couponBinding;
    }
}
