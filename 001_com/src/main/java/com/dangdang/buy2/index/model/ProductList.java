/*
 * Titled product list whose status code starts at 0. isStatusOne and isStatusTwo compare it to 1
 * and 2, so both are false until status is set.
 */
package com.dangdang.buy2.index.model;

import com.dangdang.model.BaseProductInfo;

import java.util.List;

public class ProductList {
    public int status = 0;

    /**
     * 商品列表标题
     */
    public String titleText;

    /**
     * 更多
     */
    public String moreUrl;

    public int productCount;

    public String subTitle;

    public List<BaseProductInfo> products;

    public final boolean isStatusOne() {
        return status == 1;
    }

    public final boolean isStatusTwo() {
        return status == 2;
    }

}
