/*
 * Serializable ranked-product item filled by TopProductListBean.transform; its strings stay null
 * and mIsMobileOnly stays false until that copy runs.
 */
package com.dangdang.discovery.biz.home.model2;

import java.io.Serializable;

public class TopSearchProductItemInfo implements Serializable {

    public String mProductImage;
    public String mProductId;
    public String mProductName;
    public String mProductPrice;
    public String mEBookPrice;
    public String mSearchCount;
    public String mShopId;
    public boolean mIsMobileOnly;
}
