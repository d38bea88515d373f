/*
 * Serializable value for one price-range or discount choice; FilterClickListener treats type "1"
 * as price.
 */
package com.dangdang.buy2.giantmall;

import java.io.Serializable;

/**
 * 价格区间 & 折扣筛选
 */
public final class FilterOption implements Serializable {

    public int id;

    public String price;

    public String discount;

    public String type;

}
