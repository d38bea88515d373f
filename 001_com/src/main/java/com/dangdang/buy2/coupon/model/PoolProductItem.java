package com.dangdang.buy2.coupon.model;

import com.dangdang.model.BaseProductInfo;

/**
 * A row of the coupon pool detail's product grid: type 5 is the section title (title), type 6 one
 * product with its running index across pages.
 */
public class PoolProductItem extends BaseModel {
    public String title;
    public int index;
    public BaseProductInfo product;
}
