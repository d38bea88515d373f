/*
 * Serializable page of MyCoupon items under one category, with a page number and page size.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

public class CouponCategoryInfo implements Serializable {

    public String categoryId;
    public String categoryName;
    public List<MyCoupon> items;
    public int page;
    public int pageSize;
}
