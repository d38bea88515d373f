/*
 * Read-only view of shop header data, implemented by DDShopMainInfo and ShopMainInfo so one header
 * component can show either kind of shop.
 */
package com.dangdang.buy2.shop.model.main;

/**
 * 店铺展示公用接口, 用在shop头部组件
 *
 */
public interface ShopInfoGetter {
    String getShopName();
    boolean isCollect();
    String getShopId();

    boolean showCustCount();

    String getCustCount();

    String getShopLogo();

    boolean showTips();
}
