/*
 * Group of products with a header image, link, title and count; status selects the type, and its
 * default of 0 matches neither isTypeOne nor isTypeTwo.
 */
package com.dangdang.buy2.index.model;

import com.dangdang.model.BaseProductInfo;

import java.util.List;

public class ProductGroup {
    /**
     * 数据类型：1 或 2
     */
    public int status = 0;

    public String imageUrl;
    public String linkUrl;
    public String title;

    public int count;

    public List<BaseProductInfo> products;

    public final boolean isTypeOne() {
        return status == 1;
    }

    public final boolean isTypeTwo() {
        return status == 2;
    }
}
