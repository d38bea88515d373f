/*
 * Static holder for the price, discount and brand filter lists, kept for as long as the class
 * stays loaded. clear() resets all three to null, so every reader must handle null.
 */
package com.dangdang.buy2.giantmall;

import com.dangdang.model.NewFilterInfo;

import java.util.List;

/**
 * 价格区间 & 折扣筛选缓存
 */
public final class FilterCache {

    public static List<FilterOption> priceFilters;

    public static List<FilterOption> discountFilters;

    public static List<NewFilterInfo> brandFilters;

    public static void clear() {
        priceFilters = null;
        discountFilters = null;
        brandFilters = null;
    }

}
