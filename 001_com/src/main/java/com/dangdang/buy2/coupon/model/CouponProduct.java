/*
 * Pairs a BaseProductInfo with a label and an int productType; it overrides no parsing, so
 * BaseModel's empty parseFields applies.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.model.BaseProductInfo;

public final class CouponProduct extends BaseModel {
    public BaseProductInfo productInfo;
    public String label;
    public int productType;
}
