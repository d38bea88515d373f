package com.dangdang.business.model;

import java.io.Serializable;

/**
 * item 类
 */

public class TopSearchProductItemInfo implements Serializable {

    // 商品pid
    public String mProductId;

    // 商品标题
    public String mProductName;

    // 商品原价
    public String mProductPrice;

    // 商品电子书价格
    public String mEBookPrice;

    // 商品shopid
    public String mShopId;

    // 是否是Mobile only
    public boolean mIsMobileOnly;

    // 图片url
    public String mProductImage;

    /**
     * Copied from TopProductListBean.searchCount. No search-user count is kept here.
     */
    public String mSearchCount;
}
